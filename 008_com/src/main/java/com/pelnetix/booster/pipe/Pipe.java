/*
 * In-memory byte pipe between threads, built on a blocking queue of 128 bytes. Bytes written to
 * getOutput are queued, and reads from getInput take them in order. A write waits while the queue
 * is full and a read waits while it is empty. There is no end-of-stream, and an interrupt during
 * either wait surfaces as IOException.
 */
package com.pelnetix.booster.pipe;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;

public final class Pipe {
	private final ArrayBlockingQueue<Byte> queue;
	private final PipeInput input;
	private final PipeOutput output;
	
	public Pipe(){
		queue = new ArrayBlockingQueue<Byte>(128);
		input = new PipeInput();
		output = new PipeOutput();
	}
	
	public final InputStream getInput(){
		return input;
	}
	
	public final OutputStream getOutput(){
		return output;
	}
	
	/**
	 * owner is the enclosing Pipe, whose single queue both stream ends share.
	 */
	final class PipeInput extends InputStream {
		private Pipe owner;
		
		private PipeInput(){
			owner = Pipe.this;
		}
		
		@Override
		public final int read() throws IOException{
			try {
				// InputStream.read must return 0..255; -1 is reserved for end of stream
				return owner.queue.take() & 0xFF;
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
	}
	
	final class PipeOutput extends OutputStream {
		private Pipe owner;
		
		private PipeOutput(){
			owner = Pipe.this;
		}
		
		@Override
		public final void write(int b) throws IOException {
			try {
				// The cast keeps the low 8 bits, as OutputStream.write expects.
				owner.queue.put((byte) b);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
	}
}
