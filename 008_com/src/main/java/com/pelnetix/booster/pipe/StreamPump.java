/*
 * Runnable that repeatedly reads packets from its pipe's input stream until stop is called. run
 * records its own thread in the volatile worker field and loops while that field still names it.
 * stop clears the field and interrupts the thread, so a read blocked on the empty pipe wakes with
 * an IOException and the loop then exits.
 */
package com.pelnetix.booster.pipe;

import com.pelnetix.booster.link.PacketIo;
import com.pelnetix.buffer.NumericBuffer;

import java.io.IOException;

public final class StreamPump implements Runnable {
	private NumericBuffer<Short>[] shortBuffers;
	private NumericBuffer<Integer>[] intBuffers;
	
	private final Pipe pipe;
	private volatile Thread worker;

	public StreamPump() {

		pipe = new Pipe();
		new Pipe();
		shortBuffers = new NumericBuffer[4]; 
		intBuffers = new NumericBuffer[4]; 
		
		for(int i=0;i<4;i++){
			shortBuffers[i]=new NumericBuffer<Short>();
			intBuffers[i]=new NumericBuffer<Integer>();
		}
	}

	public final void stop() {
		// The reference is captured before clearing, so the interrupt reaches the running thread
		// even after worker becomes null.
		Thread current = worker;
		worker = null;
		if (current != null) {
			current.interrupt();
		}
	}

	@Override
	public final void run(){
		Thread thread = Thread.currentThread();
		worker = thread;
		
		while(worker == thread){
			try {
				PacketIo.readPacket(pipe.getInput());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
