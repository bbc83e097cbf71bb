/*
 * Static helpers for the network code: finding the Wi-Fi subnet broadcast address, little-endian
 * integer decoding for protocol buffers, parsing semicolon-separated key:value text, formatting IP
 * and MAC bytes, searching byte arrays and sleeping. The methods share no state; findValue feeds
 * containsValue, and toUnsigned underlies the IP and MAC formatters.
 */
package app.net.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class NetUtils {
	@NonNull
	public static String getBroadcastAddress(@NonNull Context context) {
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                  throw new IllegalArgumentException();
            }

            WifiManager wifi = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            String ipRaw = null;
            WifiInfo info = wifi.getConnectionInfo();
            int ipAddress;
            if (info != null && (ipAddress = info.getIpAddress()) != 0) {
                  /* build ip address from int */
                  int d1 = ipAddress & 0xff;
                  int d2 = (ipAddress >> 8) & 0xff;
                  int d3 = (ipAddress >> 16) & 0xff;
                  int d4 = (ipAddress >> 24) & 0xff;
                  ipRaw = String.format(Locale.ENGLISH, "%d.%d.%d.%d", d1, d2, d3, d4);
            }
            if (ipRaw == null) {
                  return "255.255.255.255";
            }

            try {
                  /* get interface connecting to ipRaw */
                  InetAddress ipAddr = InetAddress.getByName(ipRaw);
                  NetworkInterface iface = NetworkInterface.getByInetAddress(ipAddr);
                  if (iface != null) {
                        List<InterfaceAddress> addressList = iface.getInterfaceAddresses();
                        for (InterfaceAddress addr : addressList) {
                              // Only the entry whose text equals the dotted IPv4 string matches,
                              // so IPv6 entries on the same interface are passed over.
                              if (addr.getAddress().getHostAddress().equals(ipRaw)) {
                                    InetAddress broadcastAddress = addr.getBroadcast();
                                    return broadcastAddress != null ? broadcastAddress.getHostAddress() : "255.255.255.255";
                              }
                        }
                  }
            } catch (SocketException | UnknownHostException ignore) {
                  // Just fall through
            }

            /* fall back to searching all interfaces for the local address */
            try {
                  // This second pass runs when the first lookup found no interface or no matching
                  // address, or threw.
                  Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
                  if (enumeration == null) {
                        return "255.255.255.255";
                  }
                  while (enumeration.hasMoreElements()) {
                        NetworkInterface iface = enumeration.nextElement();
                        if (iface == null) {
                              continue;
                        }
                        List<InterfaceAddress> addressList = iface.getInterfaceAddresses();
                        for (InterfaceAddress addr : addressList) {
                              if (addr == null) {
                                    continue;
                              }
                              InetAddress inetAddr = addr.getAddress();
                              String ifIpRaw = inetAddr != null ? inetAddr.getHostAddress() : null;
                              if (ifIpRaw != null && ifIpRaw.equals(ipRaw)) {
                                    InetAddress bcastAddr = addr.getBroadcast();
                                    return bcastAddr != null ? bcastAddr.getHostAddress() : "255.255.255.255";
                              }
                        }
                  }
            } catch (SocketException ignore) {
                  // Just fall through
            }
            return "255.255.255.255";
      }

	/**
	 * Reads up to 4 bytes as a little-endian int; returns -1 on bad length or range.
	 */
	public static int readLittleEndianInt(byte[] value , int offset, int length) {
		if(length>4)return -1;
		// For example, a 64-byte array with offset 62 and length 4 returns -1 instead of throwing.
		if(value.length<offset+length)return -1;
		int result = 0;
		for(int index=0 ; index<length ; index++){
			// Byte index lands at bit 8*index, so bytes 0x34 0x12 give 0x1234; four bytes with the
			// top bit set give a negative int.
			int a = (value[offset+index]&0xff) << (8*index);
			result = result | a ;
		}
		return result;
	}
	
	/**
	 * Reads up to 8 bytes as a little-endian long; returns -1 on bad length or range.
	 */
	public static long readLittleEndianLong(byte[] value , int offset, int length) {
		if(length>8)return -1;
		if(value.length<offset+length)return -1;
		long result = 0;
		for(int index=0 ; index<length ; index++){
			// Widening to long before shifting keeps bytes from index 4 onward from wrapping, so
			// 4-byte reads stay unsigned, from 0 to 4294967295.
			long a = ((long) (value[offset+index]&0xff)) << (8*index);
			result = result | a ;
		}
		return result;
	}

	/**
	 * Splits at semicolons and returns the text after "key:" in the first segment that starts with
	 * it; for example, findValue("A:1;B:x,y", "B") gives "x,y". Matching is case-sensitive, and a
	 * space after a semicolon prevents a match. Returns null for null input or when nothing
	 * matches.
	 */
	public static String findValue(String value, String key) {
		if (value == null || key == null) {
			return null;
		}
		String[] strings = value.split(";");
		String match = key + ":";
		for (int i=0 ; i<strings.length ; i++) {
			if (strings[i].startsWith(match)) {
				return strings[i].substring(match.length());
			}
		}
		return null;
	}
	
	/**
	 * True only when listValue exactly equals one comma-separated item of the key's value; with
	 * "B:x,y", "y" is true but " y" is false.
	 */
	public static boolean containsValue(String value, String key, String listValue) {
		String listItems = findValue(value, key);
		if (listItems == null) {
			return false;
		}
		boolean contains = false;
		String[] items = listItems.split(",");
		for (int i=0 ; i<items.length ; i++) {
			contains = items[i].equals(listValue);
			if (contains)
				break;
		}
		return contains;
	}
	
	public static int toUnsigned(byte b) {
		return b&0xff;
	}
	
	public static String ipToString(byte[] ip){
		// Returns null for anything other than exactly 4 bytes; bytes print unsigned, so -64 shows
		// as 192.
		if(ip == null || ip.length!=4)return null;

		return toUnsigned(ip[0])
		+ "." + toUnsigned(ip[1])
		+ "." + toUnsigned(ip[2])
		+ "." + toUnsigned(ip[3]);
		
	}
	
	public static String macToString(byte[] mac){
		if(mac == null || mac.length!=6)return null;

		// Octets print as unsigned decimal, not hex; for example, 0xAB shows as 171.
		return toUnsigned(mac[0])
		+ ":" + toUnsigned(mac[1])
		+ ":" + toUnsigned(mac[2])
		+ ":" + toUnsigned(mac[3])
		+ ":" + toUnsigned(mac[4])
		+ ":" + toUnsigned(mac[5]);
		
	}

      /**
       * Looks for the first seekPatternLength bytes of ref inside seekPattern and
       * returns seekPattern from the start of the match on, or null if none is found.
       */
	public static byte[] findSequence(byte[] ref, byte[] seekPattern, int seekPatternLength) {
		if (seekPattern == null || ref.length < seekPatternLength || seekPattern.length < seekPatternLength) {
			return null;
		}
		int j = 0;
		int start = 0;
		for (int i = 0 ; i < seekPattern.length ; i++) {
			if ((seekPattern[i]-ref[j]) == 0) {
				if (j == 0) {
					start = i;
				}

				j++;
				if (j == seekPatternLength) {
					break;
				}
			} else if (j != 0) {
				// On a mismatch partway through a match, i goes back to start and the loop's i++
				// resumes one byte later. For example, ref "aab" in "aaab" fails at index 2,
				// restarts at index 1, and returns the bytes from index 1.
				i = start;
				j = 0;
			}
		}
		// Only a full match returns a result.
		if (j == 0 || j < seekPatternLength) {
			return null;
		}
		// A match at index 0 returns the caller's own array rather than a copy.
		if (start == 0) {
			return seekPattern;
		}
		return Arrays.copyOfRange(seekPattern, start , seekPattern.length);
	}

      /**
       * Sleeps for the given time, restoring the interrupt flag if interrupted.
       * @param millis time to sleep in milliseconds.
       */
      public static void sleep(int millis) {
            try {
                  Thread.sleep(millis);
            } catch (InterruptedException ignore) {
                  Thread.currentThread().interrupt();
            }
      }
}
