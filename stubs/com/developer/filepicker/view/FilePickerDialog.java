// Stand-in for the FilePicker library's com.developer.filepicker.view.FilePickerDialog: a dialog that lists the
// folders (and, unless folders are picked, the files) under DialogProperties.root, opens a folder on a tap, and
// reports the picked path to its DialogSelectionListener. Its views are built in code.
package com.developer.filepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogConfigs;
import com.developer.filepicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FilePickerDialog extends Dialog {
    private static final String PARENT = "..";

    private final DialogProperties properties;
    private DialogSelectionListener selectionListener;
    private CharSequence title;
    private TextView titleView, pathView;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();
    private File current;

    public FilePickerDialog(Context context, DialogProperties properties, int themeResId) {
        super(context, themeResId);
        this.properties = properties;
    }

    public void setDialogSelectionListener(DialogSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setText(title);
        pathView = new TextView(context);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                if (file.isDirectory()) {
                    open(file);
                } else {
                    select(file);
                }
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        buttons.addView(cancel);
        if (properties.selection_type == DialogConfigs.DIR_SELECT) {
            Button choose = new Button(context);
            choose.setText("Select");
            choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(current);
                }
            });
            buttons.addView(choose);
        }
        layout.addView(titleView);
        layout.addView(pathView);
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(buttons);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(context.getResources().getDisplayMetrics().heightPixels * 0.7f)));
        open(firstReadable(properties.offset, properties.root, properties.error_dir));
    }

    private static File firstReadable(File... dirs) {
        for (File dir : dirs) {
            if (dir != null && dir.isDirectory() && dir.canRead()) {
                return dir;
            }
        }
        return new File("/");
    }

    private boolean isRoot(File dir) {
        return properties.root == null ? dir.getParentFile() == null
                : dir.getAbsolutePath().equals(properties.root.getAbsolutePath());
    }

    private void open(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        if (!isRoot(dir) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            names.add(PARENT);
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() && isListed(file)) {
                    entries.add(file);
                    names.add(file.getName() + "/");
                }
            }
            if (properties.selection_type != DialogConfigs.DIR_SELECT) {
                for (File file : files) {
                    if (file.isFile() && isListed(file) && hasExtension(file)) {
                        entries.add(file);
                        names.add(file.getName());
                    }
                }
            }
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private boolean isListed(File file) {
        return properties.show_hidden_files || !file.isHidden();
    }

    private boolean hasExtension(File file) {
        if (properties.extensions == null) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : properties.extensions) {
            if (name.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private void select(File file) {
        if (selectionListener != null) {
            selectionListener.onSelectedFilePaths(new String[]{file.getAbsolutePath()});
        }
        dismiss();
    }
}
