package jp.co.fenrovex.android.print.selphy.wifisdk;

/**
 * The applicable condition of configuration value.
 */
public enum CanonPrintJob$Configuration 
{
	/**
	 * The numbers of printing copies
	 */
    Copies
}
