/*
 * Keeps one classic Bluetooth RFCOMM link to a device over the Serial Port Profile UUID and
 * exchanges ';'-terminated text with it. connect() calls stop() and then starts a ConnectThread.
 * When that thread connects, it calls onConnected, which starts a ConnectedThread to read replies
 * and sets state 3. The state codes used are 0 after stop, 1 after a failed connect, 2 while
 * connecting and 3 while connected, and writeBytes only sends in state 3. Tasks queued by
 * writeChunked and writeAndAwaitResponse share one single-thread executor, so they run one after
 * another. The reader builds replies in receiveBuffer and copies complete ones into command, which
 * writeAndAwaitResponse polls; link changes are posted as EventBus MessageEvents.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.LogUtils;

import app.util.SettingsStore;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothChatService {
   /**
    * Standard Serial Port Profile UUID, used by ConnectThread to create the RFCOMM socket.
    */
   public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
   /**
    * Cleared by the ConnectThread constructor, by ConnectedThread.cancel and by stop(); set to
    * true only after socket.connect() succeeds.
    */
   public boolean connected = false;
   public BluetoothDevice connectedDevice;
   public BluetoothAdapter adapter;
   /**
    * One of the codes 0 to 3 described above; written under the lock but read without it inside
    * the executor tasks.
    */
   public int state;
   public ConnectThread connectThread;
   public ConnectedThread connectedThread;
   public int bufferLimit = 100;
   /**
    * While true, a reply ending in "RCMD=10,0;" is consumed by the reader as a finished cut, posts
    * cut_finish and clears this flag; stop() also clears it.
    */
   public boolean cutPending = false;
   /**
    * Byte count of the reader's latest read; -1 means the stream ended.
    */
   public int readLength = -1;
   /**
    * Latest complete reply with spaces removed; set by the reader thread and consumed by
    * writeAndAwaitResponse or by the reader's own PGREADY/PGOK/cut branches.
    */
   public String command = "";
   /**
    * Raw text appended across reads until a reply is complete; the reader does not reset it after
    * copying it into command, so only the clearing branches and writeAndAwaitResponse empty it.
    */
   public String receiveBuffer = "";
   public final ExecutorService executor = Executors.newSingleThreadExecutor();

   /**
    * getInstance() must run first because the controller's constructor assigns the static adapter
    * that getAdapter() returns.
    */
   public BluetoothChatService() {
      BluetoothController.getInstance();
      this.adapter = BluetoothController.getAdapter();
      this.state = 0;
   }

   public final synchronized void setState(int newState) {
      LogUtils.d("BluetoothChatService", "setState() " + this.state + " -> " + newState);
      this.state = newState;
   }

   /**
    * Also called by the reader thread when a read fails while the link was not cancelled, so any
    * I/O error ends up posting the disconnect event.
    */
   public synchronized void stop() {
      LogUtils.d("BluetoothChatService", "stop");
      if (this.connectThread != null) {
         this.connectThread.cancel();
         this.connectThread = null;
      }

      if (this.connectedThread != null) {
         this.connectedThread.cancel();
         this.connectedThread = null;
      }

      this.setState(0);
      EventBus.getDefault().post(new MessageEvent("ACTION_ACL_DISCONNECTED", null));
      this.connectedDevice = null;
      this.connected = false;
      this.cutPending = false;
   }

   /**
    * Can run from the ConnectThread constructor when socket creation fails, or from its run() when
    * connect() throws.
    */
   public final void connectionFailed() {
      this.setState(1);
      EventBus.getDefault().post(new MessageEvent("CONNECT_ERR"));
   }

   public boolean getCutPending() {
      return this.cutPending;
   }

   public void setCutPendingFlag(boolean pending) {
      this.cutPending = pending;
   }

   public synchronized void connect(BluetoothDevice device) {
      LogUtils.d("BluetoothChatService", "connect to: " + device);
      // stop() resets everything first, so every connect attempt also posts
      // ACTION_ACL_DISCONNECTED before the new attempt starts.
      this.stop();
      if (this.state == 2 && this.connectThread != null) {
         this.connectThread.cancel();
         this.connectThread = null;
      }

      if (this.connectedThread != null) {
         this.connectedThread.cancel();
         this.connectedThread = null;
      }

      this.connectThread = new BluetoothChatService.ConnectThread(device);
      this.connectThread.start();
      // State 2 is set after start(); a constructor failure that already set state 1 is
      // overwritten here, and run() then reports the failure again.
      this.setState(2);
   }

   /**
    * ConnectThread.run clears connectThread under the lock before calling this, so the cancel
    * below cannot close the socket being handed over.
    */
   public synchronized void onConnected(BluetoothSocket socket, BluetoothDevice device) {
      LogUtils.d("BluetoothChatService", "connected");
      if (this.connectThread != null) {
         this.connectThread.cancel();
         this.connectThread = null;
      }

      if (this.connectedThread != null) {
         this.connectedThread.cancel();
         this.connectedThread = null;
      }

      this.connectedThread = new BluetoothChatService.ConnectedThread(socket);
      this.connectedThread.start();
      this.setState(3);
      EventBus.getDefault().post(new MessageEvent("CONNECT_SUC"));
   }

   /**
    * Example: a 5000-byte array is sent as 2048, then 2048, then the remaining 904 bytes, with a
    * 400 ms pause after each full chunk and none after the last. Nothing is sent if the state is
    * not 3 when the task runs.
    */
   public void writeChunked(byte[] bytes) {
      this.executor.execute(new Runnable() {
         public void run() {
            if (BluetoothChatService.this.state != 3) {
               return;
            }

            // The array is replaced by its unsent tail on each pass, because the parameter
            // captured by the task cannot be reassigned.
            byte[] data = bytes;

            LogUtils.d(" mBuffer size=" + data.length);

            // 分片发送数据，每片最多 2048 字节
            while(data.length > 2048) {
               byte[] chunk = ArrayUtils.subArray(data, 0, 2048);
               LogUtils.d("mBuffer limit size=" + chunk.length);
               data = ArrayUtils.subArray(data, 2048, data.length);
               BluetoothChatService.this.writeBytes(chunk);

                try {
                    // 线程暂停
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // 发送剩余数据
            LogUtils.d("mBuffer size remain=" + data.length);
            BluetoothChatService.this.writeBytes(data);
         }
      });
   }

   /**
    * The loop polls command at most four times (retryCount 0 to 3), sleeping delay ms before each
    * check. Example: with a delay of 200, it gives up after about 800 ms without posting anything.
    * Because the task holds the single executor until it finishes, the next queued request waits
    * until the reply arrives or the wait times out.
    */
   public synchronized void writeAndAwaitResponse(byte[] data, int delay) {
      this.executor.execute(new Runnable() {
         public void run() {
            if (BluetoothChatService.this.state != 3) {
               return;
            }

            // Both strings are cleared before writing, so leftovers from an earlier reply cannot
            // be taken as this request's answer.
            BluetoothChatService.this.command = "";
            BluetoothChatService.this.receiveBuffer = "";
            LogUtils.dTag("Bluetooth数据", "write:" + new String(data));

            BluetoothChatService.this.writeBytes(data);
            int waiting = 1;
            int retryCount = 0;

            // 最多等待 4 次，直到收到以 ; 结尾的完整响应
            while(waiting != 0 && retryCount <= 3) {
               try {
                  Thread.sleep((long)delay);
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }

               // Replies that the reader already consumed and cleared (PGREADY, PGOK, cut finish)
               // never reach this check, so they are not posted as SerialPortDataEvent.
               if (!TextUtils.isEmpty(BluetoothChatService.this.command) && BluetoothChatService.this.command.endsWith(";")) {
                  LogUtils.dTag("Bluetooth数据", "content:" + BluetoothChatService.this.command);
                  EventBus.getDefault().post(new SerialPortDataEvent(BluetoothChatService.this.command));
                  BluetoothChatService.this.command = "";
                  BluetoothChatService.this.receiveBuffer = "";
                  waiting = 0;
               }

               retryCount++;
            }

         }
      });
   }

   /**
    * The thread reference is taken under the lock, but the blocking write happens outside it, so a
    * slow write does not hold up connect() or stop(). Returns false when not connected or when the
    * write throws.
    */
   public boolean writeBytes(byte[] bytes) {
      ConnectedThread thread;
      synchronized(this) {
         if (this.state != 3) {
            return false;
         }

         thread = this.connectedThread;
      }

      return thread.write(bytes);
   }

   /**
    * Owns the connected socket's streams: run() reads replies on this thread, write() sends on the
    * caller's thread, and cancel() closes everything.
    */
   public class ConnectedThread extends Thread {
      public final BluetoothSocket socket;
      public final InputStream inStream;
      // outStream 用于向连接的设备发送数据（写数据）
      public final OutputStream outStream;
      public boolean cancelled = false;

      public ConnectedThread(BluetoothSocket socket) {
         LogUtils.d("BluetoothChatService", "create ConnectedThread");
         this.socket = socket;
         InputStream tmpIn = null;
         OutputStream tmpOut = null;

         // If the streams cannot be obtained they stay null; write() then returns false, and run()
         // fails on its first available() call, which ends the loop through the outer catch.
         try {
            // 尝试获取连接的输入流和输出流
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
         } catch (IOException e) {
            // 异常处理
            LogUtils.e("BluetoothChatService", "temp sockets not created", e);
         }

         this.inStream = tmpIn;
         this.outStream = tmpOut;
      }

      /**
       * Calls available() over and over without sleeping. Once data is there, the inner loop keeps
       * reading, and may block, until the text ends with ';'. A reply containing "URL" also has to
       * contain "COMPNO". Example: reads of "PID=12" and then "34;" complete "PID=1234;". Bytes
       * are decoded with the platform default charset.
       */
      @Override
      public void run() {
         LogUtils.i("BluetoothChatService", "BEGIN mConnectedThread");
         // 接收缓冲区
         byte[] buffer = new byte[1024];

         // 在while循环开始时先判断是否已被标记为取消接收数据
         while (!cancelled) {
            try {
               // input流中缓存接收到了数据
               if (inStream.available() > 0) {

                  boolean mark2 = false;
                  while (true) {
                     // 记录每次读取的数据长度
                     readLength = inStream.read(buffer);
                     // 流已结束，停止本轮读取
                     if (readLength == -1) {
                        // Thrown on purpose so that end of stream goes through the same catch as
                        // read errors and stops the link.
                        throw new IOException("stream closed");
                     }
                     // 将已接收的数据转换为字符串并拼接
                     receiveBuffer += new String(buffer, 0, readLength);
                     LogUtils.dTag("Bluetooth数据", "接收数据成功分片: " + receiveBuffer + "/len:" + readLength);

                     if (!receiveBuffer.endsWith(";")) {
                        continue;
                     }
                     if (receiveBuffer.contains("URL") && !receiveBuffer.contains("COMPNO")) {
                        continue;
                     }
                     mark2 = true;
                     break;
                  }

                  if (mark2) {
                     try {
                        // 将读到的数据存储到command中
                        command = receiveBuffer.replace(" ", "").trim();
                        LogUtils.dTag("Bluetooth数据", "接收数据成功 " + command);

                        // 解析接收的数据
                        if (!TextUtils.isEmpty(command) && command.contains("PGREADY")) {
                           command = "";
                           receiveBuffer = "";
                           EventBus.getDefault().post(new MessageEvent<>("firmware_update_one"));
                        }

                        if (!TextUtils.isEmpty(command) && command.contains("PGOK")) {
                           command = "";
                           receiveBuffer = "";
                           EventBus.getDefault().post(new MessageEvent<>("firmware_update_two"));
                        }
                        
                        // 当前是否在等待切割器完成切割
                        if (cutPending && !TextUtils.isEmpty(command) && command.endsWith("RCMD=10,0;")) {
                           command = "";
                           receiveBuffer = "";
                           EventBus.getDefault().post(new MessageEvent<>("cut_finish"));
                           cutPending = false;
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               }
           } catch (Exception e) {
            e.printStackTrace();
            // cancel() sets cancelled before closing the streams, so the exception caused by its
            // own close does not start a second stop().
            if (!cancelled) {
               BluetoothChatService.this.stop();
            }
            break;
           }
         }

      }

      /**
       * Also clears the outer connected flag, so callers that check it stop sending as soon as the
       * link is torn down.
       */
      public void cancel() {
         // 取消接收数据
         cancelled = true;
         connected = false;

         try {
            inStream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         try {
            outStream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         try {
            socket.close();
         } catch (IOException e) {
            LogUtils.e("BluetoothChatService", "close() of connect socket failed", e);
         }

      }
      // 用于向已连接的蓝牙设备写入数据
      public boolean write(byte[] bytes) {
         // 如果输出流存在
         if (outStream != null) {
            // Returns true only when the whole write finished without an IOException; errors are
            // logged, not rethrown.
            try {
               // 尝试写入数据
               outStream.write(bytes);
               return true;
            } catch (IOException e) {
               // 写入错误
               LogUtils.e("BluetoothChatService", "Exception during write", e);
            }
         } else {
            System.out.println("mmOutStream is null!");
         }

         return false;
      }
   }

   /**
    * The constructor already changes shared state: it clears connected and records connectedDevice
    * before any connection exists.
    */
   public class ConnectThread extends Thread {
      public final BluetoothSocket socket;
      public final BluetoothDevice device;

      public ConnectThread(BluetoothDevice device) {
         // 标记为尚未成功连接到设备
         connected = false;
         // 保存要连接的目标蓝牙设备，供连接成功后使用
         this.device = device;
         // 记录当前设备，连接成功后用于保存设备地址
         connectedDevice = device;
         // 用于存储创建的蓝牙套接字对象
         BluetoothSocket tmpSocket = null;

         try {
            // 通过 SPP（Serial Port Profile）协议的 UUID，
            // 调用 createRfcommSocketToServiceRecord() 方法创建一个与设备通信的 RFCOMM 通道（即蓝牙套接字）。
            tmpSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
         } catch (IOException e) {
            LogUtils.e("BluetoothChatService", "create() failed", e);
            // The socket stays null after this; run() then fails on connect() and reports the
            // failure a second time.
            BluetoothChatService.this.connectionFailed();
         }

         // 将创建好的套接字保存以便后续使用
         this.socket = tmpSocket;
      }

      public void run() {
         LogUtils.i("BluetoothChatService", "BEGIN mConnectThread");
         this.setName("ConnectThread");

         // Discovery is stopped before connecting because an active scan slows RFCOMM connection
         // setup.
         BluetoothChatService.this.adapter.cancelDiscovery();

         try {
            this.socket.connect();
            connected = true;
            // 保存连接的设备地址
            SettingsStore.getInstance().put("DeviceAddress", connectedDevice.getAddress());
         } catch (Exception e) {
            connected = false;
            BluetoothChatService.this.connectionFailed();

            try {
               if (this.socket != null) {
                  this.socket.close();
               }
            } catch (IOException closeError) {
               LogUtils.e("BluetoothChatService", "unable to close() socket during connection failure", closeError);
            }

            return;
         }

         // Cleared under the lock before onConnected, which would otherwise cancel this thread and
         // close the socket it is handing over.
         synchronized(BluetoothChatService.this) {
            BluetoothChatService.this.connectThread = null;
         }

         BluetoothChatService.this.onConnected(this.socket, this.device);
      }

      /**
       * Closing the socket makes a connect() blocked in run() throw, which ends the attempt
       * through its failure path.
       */
      public void cancel() {
         try {
            if (this.socket != null) {
               this.socket.close();
            }
         } catch (IOException e) {
            LogUtils.e("BluetoothChatService", "close() of connect socket failed", e);
         }

      }
   }
}
