// Stand-in for the ZBar QR scanner library (cn.bertsir.zbar.Qr.ScanResult): the library is served
// by no package registry this build reaches. This is the plain result holder.
package cn.bertsir.zbar.Qr;

/**
 * What the scanner read: the text of the code.
 */
public class ScanResult {

    private final String content;

    public ScanResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
