/*
 * Turns system Bluetooth broadcasts into string-tagged MessageEvents on the default EventBus.
 * onReceive matches the intent action against five actions in turn. The two state-change actions
 * post only for their settled states: adapter on or off, and bond made or removed. Intermediate
 * states such as turning on or bonding post nothing. Every posted event carries the intent's
 * device extra, which is null when the intent has none.
 */
package cn.obdavo.blecutter.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.data.bean.event.MessageEvent;

/**
 * Registered by MApp for the adapter and device broadcasts; turns them into the MessageEvents the
 * screens handle: STATE_ON/STATE_OFF, BOND_BONDED/BOND_NONE, ACTION_ACL_CONNECTED/DISCONNECTED
 * and ACTION_FOUND (for the device picker), each carrying the BluetoothDevice where there is one.
 */
public class BluetoothStateBroadcastReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Read before the action check so that each branch can attach it; it is null when the
        // intent carries no device extra.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        String event = null;
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // Defaulting to ERROR means a missing extra matches neither branch, so no event is
            // posted.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                event = "STATE_ON";
            } else if (state == BluetoothAdapter.STATE_OFF) {
                event = "STATE_OFF";
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            if (bondState == BluetoothDevice.BOND_BONDED) {
                event = "BOND_BONDED";
            } else if (bondState == BluetoothDevice.BOND_NONE) {
                event = "BOND_NONE";
            }
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            event = "ACTION_ACL_CONNECTED";
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            event = "ACTION_ACL_DISCONNECTED";
        } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            event = "ACTION_FOUND";
        }
        if (event != null) {
            EventBus.getDefault().post(new MessageEvent<>(event, device));
        }
    }
}
