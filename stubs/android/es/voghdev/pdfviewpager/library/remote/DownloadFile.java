// Stand-in for DownloadFile of the PDF view pager library, which no registry serves: what a
// download reports to its listener.
package es.voghdev.pdfviewpager.library.remote;

/**
 * The library's interface also declares download(url, destinationPath).
 */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
