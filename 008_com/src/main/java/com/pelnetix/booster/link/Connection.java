package com.pelnetix.booster.link;

import java.net.InetAddress;

/**
 * Connection to one booster at a network address. Most calls declare Exception, so callers must
 * handle transport or protocol failure.
 */
public interface Connection {
	
	
	public boolean isOpen(); 

	public void close() throws Exception;

	public InetAddress getAddress();

	/**
	 * Parameter order differs between methods: readShorts takes the link last, while readWords,
	 * readInts and writeShorts take it first.
	 */
	public short[] readShorts(int address, int count, int link);

	public StatusMessage sendRequest(int mode) throws Exception;
	
	public VersionMessage getInfo() throws Exception;

	public WriteRegisterReply readWords(int link, int address, int[] data) throws Exception;

	public int[] readInts(int link, int address, int count);

	public AckPacket readBlock(int offset, int length) throws Exception;

	public PacketView readRegister(int address, int length) throws Exception;
	
	public void writeRegisters(int address, int index, int[] addresses) throws Exception;
	
	public void writeShorts(int link, int address, short[] data) throws Exception;
	
	public Message.Status getEchoReply() throws Exception;

	public GetProtectCommand getStatusReply() throws Exception;
	
	public Message.Status sendClassBMode(Message.ClassBMode command) throws Exception;
	
	public EchoPacket readWaveform(int offset, int length) throws Exception;
	
	public OscAckPacket getDeviceInfo() throws Exception;
	
	public SetOscActionCommand getChannelInfo() throws Exception;
	
	public Message.Status sendFault(FaultMessage.FaultAction action,  byte count, short delay) throws Exception;

}
