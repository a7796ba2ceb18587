package lanronor.util;

import lanronor.message.Message;

import java.io.Serializable;
import java.util.ArrayList;

/** This class is a Bounded Buffer for Messages.*/
public class BoundedMessageBuffer implements Serializable{
	private int buffersize;

	private ArrayList buffer;

	/** Constructor: Creates a Bounded buffer for Messages with a given max. size param1 */
	public BoundedMessageBuffer(int maxsize){
		buffersize=maxsize;
		buffer=new ArrayList();
	}

	/** Sets the BufferSize to param1. */
	public void setBufferSize(int size){
		buffersize=size;
	}
	/** Returns the BufferSize */
	public int getBufferSize(){
		return buffersize;
	}
	/** Returns the number of messages within the BufferSize */
	public int getSize(){
		return buffer.size();
	}
	/** Puts a message into te Buffer*/
	public void put(Message msg){
		// Capacity is not checked here; callers test full() before putting.
		buffer.add(msg);
	}
	/** Gets a message from the Buffer*/
	public Message get(){
		// Removes and returns the oldest message (FIFO). An empty buffer throws
		// IndexOutOfBoundsException.
		Message ret=(Message)buffer.get(0);
		buffer.remove(0);
		return ret;
	}
	/** Gets the Message at position (param1) from the Buffer*/
	public Message get(int i){
		return (Message)buffer.get(i);
	}
	public boolean full(){
		if(buffer.size()==buffersize)
			return true;
		else
			return false;
	}
	public boolean empty(){
		return buffer.isEmpty();
	}
	/** Clones this instance of BoundedMessageBuffer*/
	public Object clone(){
		// The new buffer has the same bound and order, but it holds the same Message references,
		// not copies.
		BoundedMessageBuffer ret =new BoundedMessageBuffer(this.buffersize);
		for(int i=0;i<getSize();i++){
			ret.put(this.get(i));
		}
		return ret;
	}
}
