/*
 * Picks a viewer from the text after the last dot of the file name. A lowercase "pdf" suffix goes
 * to the in-app viewer as a file URI. Anything else goes to an app that handles ACTION_VIEW,
 * through a FileProvider URI with read permission granted.
 */
package com.welretor.ecs.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.welretor.ecs.ui.RemotePDFActivity;

import java.io.File;

/**
 * Opens a downloaded file: a PDF in RemotePDFActivity, any other type with an app that views it.
 */
public class OfficePoiUtil {

    public static void openFile(Context context, File file) {
        // With no dot, lastIndexOf gives -1 and the whole name becomes the suffix. The comparison
        // below is case-sensitive, so "PDF" takes the generic path.
        String suffix = file.getName().substring(file.getName().lastIndexOf('.') + 1);
        if (suffix.equals("pdf")) {
            context.startActivity(new Intent(context, RemotePDFActivity.class).putExtra("url", Uri.fromFile(file).toString()));
            return;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
