/*
 * Lets the user walk from the external storage root through its folders and return one file's
 * absolute path to the calling activity. onCreate builds a bare ListView whose adapter holds the
 * display names, while the parallel files list holds the File behind each row. show refills both
 * lists for a folder. Back climbs one folder at a time until the storage root is reached.
 */
package com.sy.shenyou.file.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Walks the storage folders; picking a file returns its path as "EXTRA_DATA_PATH". */
public class FileBrowserActivity extends Activity {

    /**
     * The folder now listed; onBackPressed climbs from here.
     */
    private File dir;
    /**
     * Kept index-for-index with the adapter's rows, so a click position maps straight to its File.
     */
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, pos, id) -> {
            File f = files.get(pos);
            if (f.isDirectory()) {
                show(f);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("EXTRA_DATA_PATH", f.getAbsolutePath()));
                finish();
            }
        });
        setContentView(list);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File d) {
        dir = d;
        files.clear();
        adapter.clear();
        // listFiles returns null when d cannot be read or is not a folder, and the list is then
        // left empty.
        File[] all = d.listFiles();
        if (all != null) {
            // File ordering compares path names, so entries appear in path-name order, with
            // folders and files mixed.
            Arrays.sort(all);
            for (File f : all) {
                // Hidden entries are skipped in both lists together, which keeps their indexes
                // aligned.
                if (f.isHidden()) continue;
                files.add(f);
                adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        File up = dir.getParentFile();
        // At the storage root, or at a folder with no parent, back leaves the activity instead of
        // climbing.
        if (up != null && !dir.equals(Environment.getExternalStorageDirectory())) show(up);
        else super.onBackPressed();
    }
}
