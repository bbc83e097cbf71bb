package jp.co.fenrovex.android.print.ij.sdk;

import android.os.Message;

import info.PrinterInfo;
import monitor.DeviceMonitor;

/**
 * Forwards monitor events to the handler as messages: 0 carries the PrinterInfo and 1 carries the
 * flag.
 */
public final class DeviceEventListener implements DeviceMonitor.Listener 
{
	public final CanonPrintDeviceBase.EventHandler handler;
	public DeviceEventListener(CanonPrintDeviceBase.EventHandler handler) 
	{
		this.handler = handler;
	}

	/**
	 * Callback that is executed when printer information is updated. 
	 */
	@Override
	public final void onJobUpdate(PrinterInfo info)
	{
		// Note that this is not main thread event so that it is better we send event to handler.
		String ipAddress = info.ipAddress;
		// The callback arrives off the main thread, so only a message is posted here.
		Message msg = handler.obtainMessage(0, info);
		handler.sendMessage(msg);

	}

	@Override
	public final void onFlagChanged(boolean defaultSide) 
	{
		// defaultSide is boxed to Boolean as the message object.
		Message msg = handler.obtainMessage(1, defaultSide);
		handler.sendMessage(msg);
	}

}
