/*
 * Relays printer status changes to the owner thread's listener with its job, dropping repeats of
 * the last status.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import events.DeviceCallback;
import events.PrintJobListener;

public class StatusCallback extends DeviceCallback 
{

	public final PrintJobThread owner;

	public PrinterStatus status;

	public StatusCallback(PrintJobThread owner) {
		this.owner = owner;
	}

	@Override
	public void onStatusChanged(PrinterStatus newStatus) 
	{
		synchronized (this) 
		{
			// The first status always passes; a null listener still records it.
			if (status == null || !status.equals(newStatus)) 
			{
				status = newStatus;
				PrintJobListener listener = owner.listener;
				if (listener != null)
					listener.onDeviceStatusChanged(owner.job, newStatus);
			}
		}
	}

}
