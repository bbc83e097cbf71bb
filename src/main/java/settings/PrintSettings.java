package settings;

/**
 * The settings a job is printed with. duplexSetting 1 or 65535 (not set) prints one side.
 */
public class PrintSettings {
    public int mediaType = 2;
    public int paperSize = 9;
    public int colorMode = 1;
    public int borderless = 2;
    public int duplexSetting = 65535;
    public int copies = 1;
}
