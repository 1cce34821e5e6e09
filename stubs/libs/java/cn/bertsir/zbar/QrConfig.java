// Stand-in for the ZBar QR scanner library's cn.bertsir.zbar.QrConfig: the library is served by no
// package registry this build reaches, and the camera it drives is a device. This class only keeps
// the scanner settings.
package cn.bertsir.zbar;

/**
 * Scanner settings, made with {@link QrConfig.Builder}. The stand-in scanner ({@link QrManager}) shows only the
 * title; the other values are kept as given.
 */
public class QrConfig {

    String titleText;
    String openAlbumText;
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
     * Builder of the settings; each setter returns the builder.
     */
    public static class Builder {
        private final QrConfig config = new QrConfig();

        /** Title of the scan screen. */
        public Builder setTitleText(String titleText) {
            config.titleText = titleText;
            return this;
        }

        /** Text of the album entry. */
        public Builder setOpenAlbumText(String openAlbumText) {
            config.openAlbumText = openAlbumText;
            return this;
        }

        /** Plays a sound on a successful scan. */
        public Builder setPlaySound(boolean playSound) {
            config.playSound = playSound;
            return this;
        }

        /** Crops the scanned frame. */
        public Builder setNeedCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        /** Decodes the centre of the frame only. */
        public Builder setIsOnlyCenter(boolean onlyCenter) {
            config.onlyCenter = onlyCenter;
            return this;
        }

        /** Shows the description text. */
        public Builder setShowDes(boolean showDes) {
            config.showDes = showDes;
            return this;
        }

        /** Shows the torch switch. */
        public Builder setShowLight(boolean showLight) {
            config.showLight = showLight;
            return this;
        }

        /** Shows the title bar. */
        public Builder setShowTitle(boolean showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        /** Shows the album entry. */
        public Builder setShowAlbum(boolean showAlbum) {
            config.showAlbum = showAlbum;
            return this;
        }

        /** Icon of the album entry. */
        public Builder setAlbumIcon(int albumIcon) {
            config.albumIcon = albumIcon;
            return this;
        }

        /** Colour of the frame corners. */
        public Builder setCornerColor(int cornerColor) {
            config.cornerColor = cornerColor;
            return this;
        }

        /** Colour of the scan line. */
        public Builder setLineColor(int lineColor) {
            config.lineColor = lineColor;
            return this;
        }

        /** Duration of one sweep of the scan line, in ms. */
        public Builder setLineSpeed(int lineSpeed) {
            config.lineSpeed = lineSpeed;
            return this;
        }

        /** Custom bar code format. */
        public Builder setCustombarcodeformat(int customBarCodeFormat) {
            config.customBarCodeFormat = customBarCodeFormat;
            return this;
        }

        /** Kind of code to read (QR, bar code, all). */
        public Builder setScanType(int scanType) {
            config.scanType = scanType;
            return this;
        }

        /** Shape of the scan frame. */
        public Builder setScanViewType(int scanViewType) {
            config.scanViewType = scanViewType;
            return this;
        }

        /** Background colour of the title bar. */
        public Builder setTitleBackgroudColor(int titleBackgroundColor) {
            config.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        /** Text colour of the title bar. */
        public Builder setTitleTextColor(int titleTextColor) {
            config.titleTextColor = titleTextColor;
            return this;
        }

        /** Builds the settings. */
        public QrConfig create() {
            return config;
        }
    }
}
