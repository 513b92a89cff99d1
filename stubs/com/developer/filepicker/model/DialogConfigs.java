// Stand-in for the FilePicker library's com.developer.filepicker.model.DialogConfigs: the selection mode and type
// values of DialogProperties.
package com.developer.filepicker.model;

public class DialogConfigs {
    /** One path is picked. */
    public static final int SINGLE_MODE = 0;
    /** Folders are picked (files are not listed). */
    public static final int DIR_SELECT = 1;
}
