/*
 * Singleton that runs one simulation cycle of message and file transfer over the graph. send
 * queues a message in its source node's buffer. proceed then moves buffered messages onto routing
 * edges that have spare capacity, feeds the edge statistics, and animates progress on the view. It
 * then hands each delivered message to every registered protocol that accepts it, and advances the
 * download edges. The public view field must be set before proceed runs, because each cycle
 * repaints it.
 */
package lanronor.message;

import lanronor.graph.DownloadEdge;
import lanronor.graph.GnutellaEdge;
import lanronor.graph.GnutellaGraph;
import lanronor.graph.GnutellaNode;
import lanronor.graph.RoutingEdge;
import lanronor.protocols.Protocol;
import lanronor.simulation.Simulation;
import lanronor.statistics.EdgeStatisticCollector;
import lanronor.util.File;
import lanronor.view.GraphView;

import java.util.ArrayList;

public class Network{
  //singleton
  private static Network singleton;

  public GraphView view;

  private int speed;

  private ArrayList protocols = new ArrayList();

  private Network(){
    this.speed = 25;
  }

  public static Network get(){
    if(singleton == null)
      singleton = new Network();
    return singleton;
  }

  public void send(Message msg, GnutellaNode source, GnutellaNode target){
  	msg.setSource(source);
  	msg.setTarget(target);
  	msg.setPercent(0);
  	
    // A full buffer drops the message and takes the source out of the network: the node is marked
    // dead and every neighbor link is removed.
    if(source.getMessageBuffer().full()){
      source.setDeath(true);
			GnutellaNode[] nrs = source.getNeighbors();
  		for(int i = 0; i < nrs.length; i++){
  		  source.removeNeighbor(nrs[i]);
  		}
    }else
      source.getMessageBuffer().put(msg);
  }

  public synchronized void proceed(){
  	ArrayList sendmsgs = new ArrayList();
  	ArrayList downloadEdges = new ArrayList();
  	//first run to find all messages in all bufferMessages
  	for(int i=0; i < GnutellaGraph.getGraph().getRootCount(); i++){
  	  Object root = GnutellaGraph.getGraph().getRootAt(i);
  	  if(root instanceof GnutellaNode){
  	    GnutellaNode n = (GnutellaNode)root;
				// The size is read once, so messages put back during this loop are not taken again
				// in the same cycle.
				int buffsize = n.getMessageBuffer().getSize();
				for(int nr = 0; nr < buffsize; nr++){
					Message msg = n.getMessageBuffer().get();
	  	    RoutingEdge edge = GnutellaGraph.getGraph().edgeConnecting(msg.getSource(),msg.getTarget());
  	      // A message whose source and target have no connecting edge is not put back, so it is
  	      // discarded.
  	      if(edge != null){
  	        // A message that does not fit on the edge goes back to the buffer and waits for a
  	        // later cycle.
  	        if(edge.getCapacity() > edge.getCurrentMessages().length){
  	          edge.addMessage(msg);
  	          sendmsgs.add(msg);
  	        }else
  	          n.getMessageBuffer().put(msg);
  	      }
  	    }
  	  }else if(root instanceof DownloadEdge){
  	    DownloadEdge edge = (DownloadEdge)root;
  	    // Download progress restarts at 0 each cycle for the animation below.
  	    edge.setPercent(0);
  	    downloadEdges.add(edge);
  	  }
  	}

  	//Collect filesending data
  	EdgeStatisticCollector[] escs = Simulation.getEdgeStatisticCollectors();
  	for(int i=0; i < GnutellaGraph.getGraph().getRootCount(); i++){
  	  Object root = GnutellaGraph.getGraph().getRootAt(i);	
  	  if(root instanceof GnutellaEdge){
  	    for(int n = 0; n < escs.length; n++){
  	      escs[n].collect((GnutellaEdge)root,Simulation.getCycle());
  	    }
  	  }
  	}
  	
  	//then proceed messages in animationTicks, all at the speed read here
  	int speed = this.getSpeed();
  	for(int step = 1; step <= speed; step++){
  	  view.repaint();
			
			try{
				// At the default speed of 25, this pause makes each cycle's animation last at
				// least 1.25 seconds.
				Thread.sleep(50);
			}catch(Exception e){
			
			}
			
			for(int i = 0; i < sendmsgs.size(); i++){
				Message msg = (Message)sendmsgs.get(i);
				GnutellaNode source = msg.getSource();
				GnutellaNode target = msg.getTarget();
				// With speed 25, step 5 gives 20 percent. Only the last step reaches 100, which
				// takes the message off its edge and frees capacity for the next cycle.
				msg.setPercent(step * 100 / speed);
				//if message is finished
				if(msg.getPercent() >= 100){
					RoutingEdge edge = GnutellaGraph.getGraph().edgeConnecting(source,target);
					edge.removeMessage(msg);			  
				}
	    }
	    
	    for(int i = 0; i < downloadEdges.size(); i++){
				((DownloadEdge)downloadEdges.get(i)).setPercent(step * 100 / speed);
			}
	    
  	}
  	
  	
  	//second run for receiving the messages at the nodes
  	view.repaint();

		for(int i = 0; i < sendmsgs.size(); i++){
			Message msg = (Message)sendmsgs.get(i);
			GnutellaNode source = msg.getSource();
			GnutellaNode target = msg.getTarget();
			for(int n = 0; n < this.protocols.size(); n++){
				// Protocols receive the target node first, then the source node.
				if(((Protocol)this.protocols.get(n)).accept(msg))
				  ((Protocol)this.protocols.get(n)).received(msg,target,source);
			}
		}
		
		//update downloading files
		for(int i = 0; i < downloadEdges.size(); i++){
			DownloadEdge edge = (DownloadEdge)downloadEdges.get(i);
			// The transferred amount grows by the edge capacity each cycle. With capacity 10 and a
			// file of size 25 it reaches 30, so the download completes on the third cycle.
			edge.setSend(edge.getSend() + edge.getCapacity());
			if(edge.getSend() >= edge.getFileToDownload().getFileSize()){
			  GnutellaGraph.getGraph().removeEdge(edge);
			  edge.getNode2().setAttribut("currentNumberOfDownloads",
			                              new Integer(((Integer)edge.getNode2().getAttribut("currentNumberOfDownloads")).intValue() - 1));
			  edge.getNode1().setAttribut("currentNumberOfUploads",
			                              new Integer(((Integer)edge.getNode1().getAttribut("currentNumberOfUploads")).intValue() - 1));
        //Update list of files
			  File[] files = (File[])edge.getNode2().getAttribut("ownedFiles");
			  // The finished file goes first in the new array, ahead of the node's existing files.
			  File[] newfiles = new File[files.length + 1];
			  newfiles[0] = edge.getFileToDownload();
			  for(int n = 0; n < files.length; n++){
			    newfiles[n+1] = files[n];
			  }
			  edge.getNode2().setAttribut("ownedFiles",newfiles);
			  edge.getNode2().setAttribut("numberOfFiles",new Integer(newfiles.length));
			}
		}
  }

  public void addProtocol(Protocol p){
    this.protocols.add(p);
  }

  /**
   * proceed() reads the speed once, so a new speed takes effect from the next cycle; the event
   * thread that sets it does not wait for a cycle, which may wait for the event thread.
   */
  public void setSpeed(int speed){
    this.speed = speed;
  }

  public int getSpeed(){
    return this.speed;
  }

}
