/*
 * In-memory message implementing both the binary and text message interfaces. Fields are set and
 * read back directly, the timestamp is the current time at each call, and toString always reports
 * the text-message interface name.
 */
package yc.game;

import java.util.Date;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.TextMessage;

public class XMessage implements BinaryMessage, TextMessage {
	String address;
	byte[] payloadData;
	String payloadText;
	
	public String getAddress() {
		return address;
	}

	public byte[] getPayloadData() {
		return payloadData;
	}

	public String getPayloadText() {
		return payloadText;
	}

	public Date getTimestamp() {
		return new Date();
	}

	public void setAddress(String addr) {
		address = addr;
	}

	public void setPayloadData(byte[] data) {
		payloadData = data;
	}

	public void setPayloadText(String data) {
		payloadText = data;
	}
	
	public String toString() {
		return "javax.wireless.messaging.TextMessage";
	}
	
}
