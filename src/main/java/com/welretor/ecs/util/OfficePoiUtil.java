package com.welretor.ecs.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.welretor.ecs.R;
import com.welretor.ecs.ui.RemotePDFActivity;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file: a PDF in RemotePDFActivity, any other type with an app that views it.
 */
public class OfficePoiUtil {

    public static void openFile(Context context, File file) {
        String name = file.getName();
        String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (suffix.equals("pdf")) {
            Intent intent = new Intent(context, RemotePDFActivity.class);
            intent.putExtra("url", Uri.fromFile(file).toString());
            context.startActivity(intent);
            return;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_for_file, Toast.LENGTH_SHORT).show();
        }
    }
}
