/*
 * Runs the device start-up handshake over EventBus. communicationInit sends a PID query and posts
 * CONNECT_INIT_ERR if nothing stops the timer within 10 s. Each SerialPortDataEvent reply is
 * matched by its prefix; when SerialCommandHandler accepts it, the next request is sent, giving
 * the chain PID, SVER, HVER, MODE, PGHEAD, CBM and then a random pairing code. URL and RCMD=100,20
 * replies lead on to the BD:33 query, and an RCMD=33 reply cancels the timer and posts
 * CONNECT_INIT_SUC. Sends go to the GATT controller when MApp.maxRetryCount is 2, otherwise to
 * MApp.sessionHelper, and only while it reports connected.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;

import com.blankj.utilcode.util.LogUtils;

import java.security.SecureRandom;

import org.greenrobot.eventbus.ThreadMode;

public class DeviceCommunicator {
   public static DeviceCommunicator instance;
   public int requestId;
   /**
    * Message what=1 is the 10 s init timeout; it is removed when RCMD=33 arrives or when release()
    * runs.
    */
   public Handler handler = new Handler(Looper.getMainLooper()) {
      public void handleMessage(Message msg) {
         if (msg.what == 1) {
            EventBus.getDefault().post(new MessageEvent("CONNECT_INIT_ERR"));
         }

      }
   };

   public DeviceCommunicator() {
      // Registering here means only one subscriber exists while the singleton lives; release()
      // must be called before a new instance can register.
      EventBus.getDefault().register(this);
   }

   public static DeviceCommunicator getInstance() {
      if (instance == null) {
         instance = new DeviceCommunicator();
      }

      return instance;
   }

   public final void sendAsync(byte[] data) {
      LogUtils.e("asyncSendData");
      if (MApp.maxRetryCount == 2) {
         // In the GATT path the wait is fixed at 200 ms, as in the sessionHelper path. When
         // neither path applies, the data is dropped without any notice.
         bluetooth.BluetoothController.getInstance().sendBytes(data, 200L);
      } else if (MApp.sessionHelper.connected) {
         MApp.sessionHelper.writeAndAwaitResponse(data, 200);
      }

   }

   public final void sendAsyncWithDelay(byte[] data, int delay) {
      LogUtils.e("asyncSendData");
      if (MApp.maxRetryCount == 2) {
         bluetooth.BluetoothController.getInstance().sendBytes(data, delay);
      } else if (MApp.sessionHelper.connected) {
         MApp.sessionHelper.writeAndAwaitResponse(data, delay);
      }

   }

   public void communicationInit() {
      LogUtils.e("communicationInit");
      Message msg = new Message();
      msg.what = 1;
      this.handler.sendMessageDelayed(msg, 10000L);
      this.sendAsync(CommandBytes.buildPidQuery());
   }

   public void release() {
      LogUtils.e("release");
      EventBus.getDefault().unregister(this);
      this.handler.removeCallbacksAndMessages(null);
      // Clearing the static instance makes the next getInstance() create and register a fresh
      // communicator.
      instance = null;
   }

   public final void sendPairingCode() {
      // A value from 0 up to 999999998 is kept in requestId so that checkPairResponse can match
      // the device's RCMD=9,8 reply to this request.
      this.requestId = new SecureRandom().nextInt(999999999);
      this.sendAsync(CommandBytes.buildPairCommand(this.requestId));
   }

   /**
    * POSTING runs the handler on whichever thread posted the event, so the next send is queued
    * from that thread rather than the main thread.
    */
   @Subscribe(
      threadMode = ThreadMode.POSTING
   )
   public void onSerialPortEvent(SerialPortDataEvent event) {
      String data = event.getData();
      LogUtils.d("serialData:" + data);
      
      if (data.startsWith("RCMD=9,8,")) {
         if (SerialCommandHandler.checkPairResponse(data, this.requestId)) {
            this.sendAsync(CommandBytes.buildCommand9());
         }
      } else if (data.startsWith("PID=")) {
         if (SerialCommandHandler.handlePid(data)) {
            this.sendAsync(CommandBytes.buildVersionQuery(0));
         }
      } else if (data.startsWith("SVER=")) {
         if (SerialCommandHandler.handleValue(data)) {
            this.sendAsync(CommandBytes.buildVersionQuery(1));
         }
      } else if (data.startsWith("HVER=")) {
         if (SerialCommandHandler.handleValue(data)) {
            this.sendAsync(CommandBytes.buildVersionQuery(2));
         }
      } else if (data.startsWith("MODE=")) {
         if (SerialCommandHandler.handleValue(data)) {
            this.sendAsync(CommandBytes.buildVersionQuery(3));
         }
      } else if (data.startsWith("PGHEAD=")) {
         if (SerialCommandHandler.handleValue(data)) {
            this.sendAsync(CommandBytes.buildCbmQuery());
         }
      } else if (data.startsWith("CBM=")) {
         if (SerialCommandHandler.handleCbm(data)) {
            this.sendPairingCode();
         }
      } else if (data.startsWith("URL=")) {
         if (SerialCommandHandler.handleUrl(data)) {
            this.sendAsync(CommandBytes.buildCommand20());
         }
      } else if (data.startsWith("RCMD=100,20")) {
         if (SerialCommandHandler.handleCommand20Response(data)) {
            // A longer 600 ms delay is used for this step: on the sessionHelper path the reply is
            // polled four times, about 2.4 s in all.
            this.sendAsyncWithDelay(CommandBytes.buildScanCommand(), 600);
         }
      } else if (data.startsWith("RCMD=33")) {
         SerialCommandHandler.handleCommand33Response(data);
         // The scan reply is treated as the end of the handshake whatever handleCommand33Response
         // returns.
         this.handler.removeCallbacksAndMessages(null);
         EventBus.getDefault().post(new MessageEvent("CONNECT_INIT_SUC"));
      }

   }
}
