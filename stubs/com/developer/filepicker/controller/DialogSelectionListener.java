// Stand-in for the FilePicker library's com.developer.filepicker.controller.DialogSelectionListener: receives the
// paths picked in a FilePickerDialog.
package com.developer.filepicker.controller;

public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
