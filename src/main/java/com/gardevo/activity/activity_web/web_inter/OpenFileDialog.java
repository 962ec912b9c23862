/*
 * Full-screen dialog that shows a file path with open and cancel actions; open closes the dialog
 * and, only when the path is an existing regular file, passes it to ToolOpenFile.
 */
package com.gardevo.activity.activity_web.web_inter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevo.R;
import com.gardevo.util_ysy.ToolOpenFile;
import com.gardevo.widget.FullScreenDialog;

import java.io.File;

public class OpenFileDialog extends FullScreenDialog {
    private final File currentPath;

    View openView, cancelView;
    TextView textView;

    /**
     * Views are looked up straight after super(context), so the layout from getLayoutId must
     * provide contentView, open and cancel; the File itself is the format argument of
     * open_file_path.
     */
    public OpenFileDialog(Context context, File currentPath) {
        super(context);

        this.currentPath = currentPath;
        textView = findViewById(R.id.contentView);
        textView.setText(getContext().getResources().getString(R.string.open_file_path, currentPath));

        openView = findViewById(R.id.open);
        cancelView = findViewById(R.id.cancel);

        openView.setOnClickListener(view -> open());
        cancelView.setOnClickListener(view -> dismiss());
    }

    private void open() {
        dismiss();
        // isFile is false for a directory or a missing path, which then takes the else branch;
        // dismiss runs first in both cases.
        if (currentPath != null && currentPath.isFile()) {
                ToolOpenFile.openFileByPath(getContext(), currentPath);
        } else {showMessage("对不起，这不是文件！");}
    }
    private void showMessage(String msg) {

    }
    private Resources getResources() {
        return getContext().getResources();
    }
    private void startActivity(Intent it) {
        // Any launch failure, such as no app for the intent, becomes a short openErrFile toast.
        try {
            getContext().startActivity(it);
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.openErrFile, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private boolean checkEndsWithInStringArray(String checkItsEnd, String[] fileEndings) {
        // Returns true at the first matching suffix; an empty array gives false and matching is
        // case-sensitive.
        for (String aEnd : fileEndings) {
            if (checkItsEnd.endsWith(aEnd)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_file;
    }

}
