package jp.co.fenrovex.android.print.selphy.wifisdk;

/**
 * The status of print job.
 */
public enum CanonPrintJob$PrintJobStatus {

	/**
	 * Standby (waiting to accept the print job)
	 */
	Idle,

	/**
	 * Printing state (executing print job)
	 */
	Printing,

	/**
	 * Canceling state (Canceling the print job)
	 */
	Canceling,

	/**
	 * Canceled (the print job was canceled)
	 */
	Canceled,

	/**
	 * Succeeded (Finishing the print job)
	 */
	Succeeded,

	/**
	 * Failed (Finishing the print job)
	 */
	Failed,

}
