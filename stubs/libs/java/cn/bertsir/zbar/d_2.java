// Stand-in for the ZBar QR scanner library (cn.bertsir.zbar, QrConfig under the obfuscated name
// d_2 that the app's code uses): the library is served by no package registry this build reaches,
// and the camera it drives is a device. This class only keeps the scanner settings.
package cn.bertsir.zbar;

/**
 * Scanner settings, made with {@link d_2.a}. The stand-in scanner ({@link e_2}) shows only the
 * title; the other values are kept as given.
 */
public class d_2 {

    String titleText;
    String desText;
    boolean showLight;
    boolean showTitle;
    boolean showAlbum;
    boolean showDes;
    boolean playSound;
    boolean needCrop;
    boolean onlyCenter;
    int cornerColor;
    int lineColor;
    int lineSpeed;
    int scanType;
    int scanViewType;
    int customBarCodeFormat;
    int albumIcon;
    int titleBackgroundColor;
    int titleTextColor;

    public String getTitleText() {
        return titleText;
    }

    /**
     * Builder of the settings (QrConfig.Builder); each setter returns the builder.
     */
    public static class a {
        private final d_2 config = new d_2();

        /** Title of the scan screen. */
        public a a(String titleText) {
            config.titleText = titleText;
            return this;
        }

        /** Text of the album entry / description. */
        public a b(String desText) {
            config.desText = desText;
            return this;
        }

        /** Plays a sound on a successful scan. */
        public a a(boolean playSound) {
            config.playSound = playSound;
            return this;
        }

        /** Crops the scanned frame. */
        public a b(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        /** Decodes the centre of the frame only. */
        public a c(boolean onlyCenter) {
            config.onlyCenter = onlyCenter;
            return this;
        }

        /** Shows the description text. */
        public a d(boolean showDes) {
            config.showDes = showDes;
            return this;
        }

        /** Shows the torch switch. */
        public a e(boolean showLight) {
            config.showLight = showLight;
            return this;
        }

        /** Shows the title bar. */
        public a f(boolean showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        /** Shows the album entry. */
        public a g(boolean showAlbum) {
            config.showAlbum = showAlbum;
            return this;
        }

        /** Icon of the album entry. */
        public a a(int albumIcon) {
            config.albumIcon = albumIcon;
            return this;
        }

        /** Colour of the frame corners. */
        public a b(int cornerColor) {
            config.cornerColor = cornerColor;
            return this;
        }

        /** Colour of the scan line. */
        public a c(int lineColor) {
            config.lineColor = lineColor;
            return this;
        }

        /** Duration of one sweep of the scan line, in ms. */
        public a d(int lineSpeed) {
            config.lineSpeed = lineSpeed;
            return this;
        }

        /** Custom bar code format. */
        public a e(int customBarCodeFormat) {
            config.customBarCodeFormat = customBarCodeFormat;
            return this;
        }

        /** Kind of code to read (QR, bar code, all). */
        public a f(int scanType) {
            config.scanType = scanType;
            return this;
        }

        /** Shape of the scan frame. */
        public a g(int scanViewType) {
            config.scanViewType = scanViewType;
            return this;
        }

        /** Background colour of the title bar. */
        public a h(int titleBackgroundColor) {
            config.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        /** Text colour of the title bar. */
        public a i(int titleTextColor) {
            config.titleTextColor = titleTextColor;
            return this;
        }

        /** Builds the settings. */
        public d_2 a() {
            return config;
        }
    }
}
