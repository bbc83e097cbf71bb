package jp.co.fenrovex.android.print.ij.sdk;

import printing.Printer;

public class ProgressListener2 implements Printer.ProgressListener 
{

	public final PrintJobThread owner;

	/**
	 * Starts at construction, so the first notice needs more than 1000 ms or more than 0.1 of
	 * progress.
	 */
	public long lastTime = System.currentTimeMillis();
	public float lastProgress = 0f;

	public ProgressListener2(PrintJobThread owner) 
	{
		this.owner = owner;
	}

	/**
	 * Processing to occur on the progress change of print.(Thread)
	 * 
	 * @param progress Progress.
	 */
	@Override
	public final void onProgress(float progress) 
	{
		// Reflecting the intermediate result of the print count at the time notification. 
		// In addition, keeping the time and progress that have been notified.
		Printer printer = CanonPrintDevice.DeviceHandler.getPrinterRef(owner.device).get();
		// With no printer, neither the counts nor job.progress are updated.
		if (printer != null) 
		{
			// Sheet counts are applied first. Then progress 0.5 maps to 0.5 * 0.8 + 0.2 = 0.6.
			PrintJobThread.applyProgress(owner, printer);

			// The progress of this SDK is mapped to the 20-100% range of the job progress. 
			owner.job.progress = progress * 0.8f + 0.2f;

			// And notify the information during print to the application. But the callback processing is processed by applying the interval time and the progress ratio.
			if (CanonPrintDevice.DeviceHandler.getListenerRef(owner.device).get() != null) 
			{
				long currentTime = System.currentTimeMillis();
				// The listener is notified once more than 1000 ms have passed or progress has
				// risen more than 0.1 since the last notice. For example, going from 0.30 to 0.42
				// notifies at once.
				if (currentTime - lastTime > 1000 || 
						progress - lastProgress > 0.1f) 
				{
					// Notify.
					CanonPrintDevice.DeviceHandler.getListenerRef(owner.device).get().onJobUpdated(owner.job);

					// Backup.
					lastTime = currentTime;
					lastProgress = progress;
				}
			}
		}
	}

	/**
	 * Processing to be done after completion of the print.(Thread)
	 */
	@Override
	public final void onComplete() {
		// Printer state
		int err = CanonPrintDevice.DeviceHandler.getPrinterRef(owner.device).get().getState();

		// Error cause
		int cause = CanonPrintDevice.DeviceHandler.getPrinterRef(owner.device).get().getErrorCause();

		// State and cause are read before monitoring stops.
		CanonPrintDevice.DeviceHandler.stopMonitoring();

		// Cause 5 is checked first, so it wins over states 7 and 5. Any other state counts as
		// Succeeded, and finish() may still change that to a paper jam.
		if (cause == 5) 
		{
			// Invalid print configuration
			owner.job.status = CanonPrintJob.PrintJobStatus.Failed_InvalidConfig;
		} 
		else if (err == 7) 
		{
			// Printing terminated abnormally.
			owner.job.status = CanonPrintJob.PrintJobStatus.Failed;
		} 
		else if (err == 5) 
		{
			// print canceled
			owner.job.status = CanonPrintJob.PrintJobStatus.Canceled;
		} 
		else 
		{
			// print successful
			owner.job.status = CanonPrintJob.PrintJobStatus.Succeeded;
		}

		// Finishing process.
		PrintJobThread.finishJob(owner);
	}

}
