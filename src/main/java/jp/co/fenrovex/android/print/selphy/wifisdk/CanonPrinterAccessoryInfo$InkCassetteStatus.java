package jp.co.fenrovex.android.print.selphy.wifisdk;

/**
 * The printer ink cassette status
 */
public enum CanonPrinterAccessoryInfo$InkCassetteStatus 
{
	/**
	 * No ink ribbon cartridge.
	 */
	None,

	/**
	 * Card size ink ribbon cartridge
	 */
	Card,

	/**
	 * L size ink ribbon cartridge 
	 */
	L,

	/**
	 * Post Card size ink ribbon cartridge 
	 */
	Post,
	/**
	 * Mounted ink cassette and tray can not be combined
	 */
	NotSupported,
	/**
	 * Unknown state
	 */
	Unknown,


}
