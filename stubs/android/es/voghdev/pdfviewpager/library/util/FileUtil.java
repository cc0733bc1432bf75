// Stand-in for FileUtil of the PDF view pager library, which no registry serves.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last part of the URL's path, e.g. "a.pdf" for "http://host/files/a.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
