/*
 * Declares a connection to a device at an InetAddress. Register and flash operations are addressed
 * by link and start address. System-wide requests cover errors, Class B mode, filter saving, the
 * system name and the OSC action, and each returns a typed reply message. Most calls declare
 * Exception, but isOpen, getAddress, readShorts and readInts declare none.
 */
package com.pelnetix.booster.link;

import java.net.InetAddress;

public interface Connection {
	
	
	public boolean isOpen(); 

	public void close() throws Exception;

	public InetAddress getAddress();

	/**
	 * Every method that names a link takes it first, then the start address.
	 */
	public short[] readShorts(int link, int address, int count);

	public StatusMessage readLinkStatus(int link) throws Exception;
	
	public VersionMessage getInfo() throws Exception;

	public WriteRegisterReply writeWords(int link, int address, int[] data) throws Exception;

	public int[] readInts(int link, int address, int count);

	public AckPacket unlockFlash(int link, int address) throws Exception;

	public PacketView eraseFlash(int link, int address) throws Exception;
	
	public void writeRegisters(int link, int address, int[] values) throws Exception;
	
	public void writeShorts(int link, int address, short[] data) throws Exception;
	
	public Message.Status clearErrors() throws Exception;

	public GetProtectCommand getClassBStatus() throws Exception;
	
	public Message.Status sendClassBMode(Message.ClassBMode command) throws Exception;
	
	public EchoPacket saveFilter(int filter, int filterValue) throws Exception;
	
	public OscAckPacket getSystemName() throws Exception;
	
	public SetOscActionCommand getOscAction() throws Exception;
	
	/**
	 * Takes the same three values a FaultMessage carries: an action, a retry byte and a short
	 * delay.
	 */
	public Message.Status setOscAction(FaultMessage.FaultAction action,  byte retry, short delay) throws Exception;

	public Message.Status setSystemName(String name) throws Exception;

	/**
	 * Takes the link first, then side, points, offset and count, and returns the reply as a
	 * SpectrumRequest.
	 */
	public SpectrumRequest readSpectrum(int link, int side, int points, int offset, int count) throws Exception;

}
