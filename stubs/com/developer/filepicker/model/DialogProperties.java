// Stand-in for the FilePicker library's com.developer.filepicker.model.DialogProperties: what FilePickerDialog lists
// and lets the user pick.
package com.developer.filepicker.model;

import java.io.File;

public class DialogProperties {
    public int selection_mode = DialogConfigs.SINGLE_MODE;
    /** DIR_SELECT picks a folder; any other value lists files too and picks a file. */
    public int selection_type;
    /** Browsing does not go above this folder. */
    public File root;
    /** Where the dialog opens when neither offset nor root can be read. */
    public File error_dir;
    /** Where the dialog opens. */
    public File offset;
    /** File name extensions listed (without the dot); null lists every file. */
    public String[] extensions;
    public boolean show_hidden_files;
}
