package jp.co.fenrovex.android.print.ij.sdk;

import android.os.Message;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import events.DeviceCallback;
import events.PrintJobListener;
import info.PrinterInfo;
import printing.Printer;
import settings.PrintSettings;

/**
 * Runs one print job on its own thread. run() registers the status callback, and finish() posts
 * the completion message and releases print mode.
 */
public class PrintJobThread extends Thread 
{

	public final CanonPrintDevice.DeviceHandler device;
	public final PrintJobListener listener;
	public final CanonPrintJob job;
	public final PrintSettings settings;
	public final PrinterInfo jobInfo;
	/**
	 * One callback instance per job. finish() can only detach it because the same object is passed
	 * with message 1 in run().
	 */
	public final DeviceCallback callback = new StatusCallback(this);

	public PrintJobThread(CanonPrintDevice.DeviceHandler device, PrintJobListener listener, CanonPrintJob job, 
			PrintSettings settings, PrinterInfo jobInfo)
	{
		this.device = device;
		this.listener = listener;
		this.job = job;
		this.settings = settings;
		this.jobInfo = jobInfo;
	}

	public static void finishJob(PrintJobThread thread)
	{
		thread.finish();
	}

	public static void applyProgress(PrintJobThread thread, Printer printer)
	{
		thread.updateProgress(printer);
	}
	
	public final void finish()
	{
		// Printing finished.
		Message msg = device.obtainMessage(2);
		device.sendMessage(msg);

		// Process if printer.
		Printer printer = CanonPrintDevice.DeviceHandler.getPrinterRef(device).get();
		// When the printer reference is empty, the progress update, the paper-jam check and the
		// callback removal are all skipped. The completion message is still sent.
		if (printer != null) 
		{
			updateProgress(printer);

			// Error cause 3 ends the job as a paper jam.
			if (CanonPrintDevice.DeviceHandler.getPrinterRef(device).get().getErrorCause() == 3)
			{
				// finish() runs after the caller has set job.status, so a paper jam overrides even
				// a Succeeded result.
				job.status = CanonPrintJob.PrintJobStatus.Failed_PaperJam;
			}

			// Detaching state change callback.
			CanonPrintDevice.DeviceHandler.removeStatusCallback(device, callback);
		}

		// Since it executes after changing the status, the print completion message is sent later.
		Message msg2 = device.obtainMessage(7, job);
		device.sendMessage(msg2);

		// Release the Print mode
		CanonPrintDevice.DeviceHandler.releasePrintMode(device);
	}

	/**
	 * Duplex settings other than 1 and 65535 count two pages per sheet. For example, 3 sheets
	 * duplex gives 6 pages, and with a page count of 2 that is 3 copies. The division is integer
	 * division and throws if getPageCount() is 0.
	 */
	public final void updateProgress(@NonNull Printer printer) 
	{
		// Calculations the sheets number printed (include two-sided copy)
		int total = printer.printedSheets 
				* ((settings.duplexSetting != 1 && settings.duplexSetting != 65535) ? 2 : 1);

		// Divide by the page count of the job
		int page = total / job.getPageCount();

		// Reflect in PrintJob
		job.printedPages = total;
		job.printedCopies = page;
	}


	/**
	 * Only a nonzero print() result is finished here. ProgressListener2.onComplete also calls
	 * finish() through finishJob.
	 */
	@Override
	public void run() 
	{
		// Set the callback for error monitoring to divide printer of state change.
		Message msg = device.obtainMessage(1, callback);
		device.sendMessage(msg);

		// List conversion for CLSSPrint I / F 
		List<String> files = new ArrayList<String>();
		// Iterates over a clone of job.files rather than the job's own list.
		for (File file : (List<File>)job.files.clone()) 
		{
			files.add(file.getAbsolutePath());
		}

		// Duplex rounds the file count up to an even number. For example, 5 files give (5+1)/2*2 =
		// 6, and with 2 copies totalPages is 12.
		int printNum;

		// Calculation of a maximum of printing sheets
		if (settings.duplexSetting != 1 && settings.duplexSetting != 65535) 
		{
			// For two-sided printing
			printNum = (files.size() + 1) / 2 * 2;
		} 
		else 
		{
			// For single-sided
			printNum = files.size();
		}

		// Calculation of a maximum number of printing numbers with the total number of printed sheets and the number specification
		job.totalPages = printNum * settings.copies;

		// Calculation of a maximum of printing page number  
		job.pagesPerCopy = printNum;

		// A cancel requested before printing ends the job as Canceled without calling print() or
		// notifying the listener.
		if (job.cancelRequested) 
		{
			CanonPrintDevice.DeviceHandler.stopMonitoring();
			job.status = CanonPrintJob.PrintJobStatus.Canceled;
			return;
		}

		// Notify the PrintJob at the beginning of the job printing.
		CanonPrintDevice.DeviceHandler.getListenerRef(device).get().onJobUpdated(job);

		// Job printing.(synchronization)
		if (CanonPrintDevice.DeviceHandler.getPrinterRef(device).get().print(jobInfo, settings, files, new ProgressListener2(this)) != 0) 
		{
			// Judging the success or failure of the job printing by the printer state and SDK characteristic group return value in the Print job. 
			if (CanonPrintDevice.DeviceHandler.getPrinterRef(device).get().getState() == 4 
					|| CanonPrintDevice.DeviceHandler.getPrinterRef(device).get().getState() == 5) 
			{
				// Print canceled.
				job.status = CanonPrintJob.PrintJobStatus.Canceled;
			} 
			else if (CanonPrintDevice.DeviceHandler.getPrinterRef(device).get().getErrorCause() == 5) 
			{
				// Invalid print configuration
				job.status = CanonPrintJob.PrintJobStatus.Failed_InvalidConfig;
			} 
			else 
			{
				//Exceptional error termination
				job.status = CanonPrintJob.PrintJobStatus.Failed;
			}
			// Validation by flag in the case of canceled print just specified.
			if (job.cancelRequested)
			{
				// The cancel flag overrides any failure status taken from the state or the error
				// cause.
				job.status = CanonPrintJob.PrintJobStatus.Canceled;
			}

			// Finishing process.
			finish();
		}
	}
}
