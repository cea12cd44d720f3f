/*
 * Stand-in for the JSR-120 interface javax.wireless.messaging.Message (implemented by yc.game.XMessage).
 */
package javax.wireless.messaging;

import java.util.Date;

public interface Message {
	String getAddress();

	void setAddress(String address);

	Date getTimestamp();
}
