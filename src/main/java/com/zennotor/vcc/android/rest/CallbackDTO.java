/*
 * Carries one callback message whose argument arrives as a single serialized string, left unparsed
 * here, with plain accessors and a toString that prints every field in declaration order.
 */
package com.zennotor.vcc.android.rest;

public class CallbackDTO {

	private String Id;
	private String SenderPublicId;
	/**
	 * SequenceNo is a boxed Long and may be null; ordering callbacks by it needs a null check
	 * before unboxing.
	 */
	private Long SequenceNo;
	private String ActionName;
	private String SerializedArgument;
	
	public String getActionName() {
		return ActionName;
	}

	public String getId() {
		return Id;
	}

	public String getSenderPublicId() {
		return SenderPublicId;
	}

	public Long getSequenceNo() {
		return SequenceNo;
	}

	public String getSerializedArgument() {
		return SerializedArgument;
	}

	public void setActionName(String actionName) {
		ActionName = actionName;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setSenderPublicId(String senderPublicId) {
		SenderPublicId = senderPublicId;
	}

	public void setSequenceNo(Long sequenceNo) {
		SequenceNo = sequenceNo;
	}

	public void setSerializedArgument(String serializedArgument) {
		SerializedArgument = serializedArgument;
	}

	@Override
	public String toString() {
		StringBuilder sbCallbackDTO = new StringBuilder("CallbackDTO: [");
		return sbCallbackDTO.append("Id: ").append(Id).append(", SenderPublicId: ").append(SenderPublicId).append(", SequenceNo: ").append(SequenceNo).append(", ActionName: ").append(ActionName).append(", SerializedArgument: ")
			.append(SerializedArgument).append("]").toString();
	}
}
