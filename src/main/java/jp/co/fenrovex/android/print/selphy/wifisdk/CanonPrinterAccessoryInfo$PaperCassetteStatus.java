package jp.co.fenrovex.android.print.selphy.wifisdk;

/**
 * Printer paper tray status
 */
public enum CanonPrinterAccessoryInfo$PaperCassetteStatus 
{
	/**
	 * There is no paper tray.
	 */
	None,

	/**
	 * Card size paper tray
	 */
	Card,

	/**
	 * L size paper tray
	 */
	L,

	/**
	 * Post Card size paper tray
	 */
	Post,

	/**
	 * Mounted ink cassette and tray can not be combined
	 */
	NotSupported,

	/**
	 * Unknown state.
	 */
	Unknown,
}
