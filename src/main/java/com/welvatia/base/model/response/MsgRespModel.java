/*
 * Reply data holding the message list, which is null when the reply omits it.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.MsgModel;
import java.util.List;

public class MsgRespModel {
	private List<MsgModel> msgList;

	public List<MsgModel> getMsgList() {
		return msgList;
	}

}
