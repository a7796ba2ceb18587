/*
 * Simulates file search. Each node owns a set of files with distinct names, periodically floods a
 * query for a random file name, answers matching queries with hits, and passes hits back along the
 * recorded path. When a hit reaches the node that asked, that node may start a download by adding
 * a DownloadEdge from the sender, within download and upload limits, and both nodes' counters are
 * raised. init must run first, since every other method reads the attributes it stores.
 */
package lanronor.protocols;

import lanronor.graph.DownloadEdge;
import lanronor.graph.GnutellaGraph;
import lanronor.graph.GnutellaNode;
import lanronor.message.Message;
import lanronor.message.Network;
import lanronor.message.QueryHitMessage;
import lanronor.message.QueryMessage;
import lanronor.util.DefaultValues;
import lanronor.util.File;

import java.util.Vector;

public class QueryReplay extends Protocol
{

	public QueryReplay()
	{
		super();
	}

	public void init(GnutellaNode n, int currentCycle)
	{
		
		n.setAttribut("numberOfFiles",new Integer(DefaultValues.NumberOfFiles()));

		File[] files = new File[((Integer)n.getAttribut("numberOfFiles")).intValue()];
		
		for(int i = 0;i<files.length;i++)
		{
			File f = File.getFile();
			// Draws again until the name differs, ignoring case, from every slot filled so far, so
			// a node's owned names are distinct.
			while(has(files,f))
				f = File.getFile();
			// Each file's index equals its position in the ownedFiles array.
			f.setFileIndex(i);
			files[i] = f;
		}
		n.setAttribut("ownedFiles",files);
		
		n.setAttribut("lastQuery",new Integer(currentCycle)); 
		n.setAttribut("queryTtl",new Integer(DefaultValues.queryTtl()));
		
		n.setAttribut("maxNumberOfDownloads",new Integer(DefaultValues.maxNumberOfDownloads()));
		n.setAttribut("currentNumberOfDownloads",new Integer(0));

		n.setAttribut("maxNumberOfUploads",new Integer(DefaultValues.maxNumberOfUploads()));
		n.setAttribut("currentNumberOfUploads",new Integer(0));
		
		n.setAttribut("queryFrequency",new Integer(DefaultValues.QueryFrequency()));
	}
	
	public void nextCycle(GnutellaNode n,int currentCycle)
	{
		int qfrq = ((Integer)n.getAttribut("queryFrequency")).intValue();

		// The test is strict: with lastQuery 20 and queryFrequency 10 the first query leaves at
		// cycle 31. Inactive nodes never query.
		if((currentCycle-((Integer)n.getAttribut("lastQuery")).intValue()) > qfrq && n.isActive())
		{
			// The search name is drawn at random and may name a file this node already owns.
			QueryMessage m = new QueryMessage((short)((Integer)n.getAttribut("queryTtl")).intValue(),File.getFile().getFileName());
			this.sendAll(n,m);
			// Recording n as its own source is what later lets an arriving hit be recognised here
			// as an answer to this node's query.
			this.add(m,n,n);
			n.setAttribut("lastQuery",new Integer(currentCycle));
		}

		return;
	}
	
	private boolean has(File[] files,File file)
	{
		for(int i=0;i<files.length;i++)
			if(files[i]!=null && files[i].getFileName().equalsIgnoreCase(file.getFileName()))
				return true;
		return false;
	}
	
	public boolean accept(Message m)
	{
		if(m instanceof QueryMessage || m instanceof QueryHitMessage)
			return true;
		return false;
	}
	
	public void received(Message m,GnutellaNode n, GnutellaNode source)
	{
		if(m instanceof QueryMessage)
		{
			// Repeats of the same query at this node are dropped. The query is forwarded before
			// the local lookup, and any hit goes to the neighbor that delivered it.
			if(unknown(m,n))
			{
				this.add(m,n,source);
				
				m.increaseHop();
				if(m.ttlRemaining()>0)
					this.sendAllExcept(n,m,source);

				QueryMessage qm = (QueryMessage)m;
				File[] searchResult = hasFile(n, qm.getSearchString());
				if(searchResult.length>0)
				{
					QueryHitMessage qhm = new QueryHitMessage(qm.messageId(),n);
					for(int i=0;i<searchResult.length;i++)
						qhm.addResultSet(searchResult[i]);
					Network.get().send(qhm,n,source);
				}
			}
		}
		if(m instanceof QueryHitMessage)
		{
			// The source recorded for the query gives the next hop back. Null means the query
			// never passed here, and n means this node asked.
			GnutellaNode requestSource = this.getSource(m,n);
			if(requestSource!=null && requestSource!=n)
			{
				Network.get().send((Message)m.clone(),n,requestSource);
			}
	
			GnutellaNode sender = ((QueryHitMessage)m).getSender();
			// Only the asking node downloads. The sender's current uploads are compared against
			// this node's maxNumberOfUploads, not the sender's own.
			if( requestSource==n &&
				!sender.isDeath() &&
				!n.isDeath() &&
				((Integer)n.getAttribut("currentNumberOfDownloads")).intValue()<((Integer)n.getAttribut("maxNumberOfDownloads")).intValue() && 
				((Integer)sender.getAttribut("currentNumberOfUploads")).intValue()<((Integer)n.getAttribut("maxNumberOfUploads")).intValue()
				)
			{
				QueryHitMessage qhm = (QueryHitMessage)m;
				File toDownload = null;
				// The last result whose name this node lacks wins, so with results A, B, C and B
				// owned, C is downloaded. At most one file is taken per hit.
				for(int i=0;i<qhm.getResultSet().length;i++)
				{
					File f[] = hasFile(n, qhm.getResultSet()[i].getFileName());
					if(f.length==0)
						toDownload = qhm.getResultSet()[i];
				}
				if(toDownload!=null)
				{
					DownloadEdge e = new DownloadEdge(toDownload,DefaultValues.downloadEdgeCapacity());
					// The edge runs from the hit's sender to this node, and both nodes' counters
					// rise by one.
					GnutellaGraph.getGraph().addEdge(e,qhm.getSender(),n);
					n.setAttribut("currentNumberOfDownloads",new Integer(((Integer)n.getAttribut("currentNumberOfDownloads")).intValue()+1));
					sender.setAttribut("currentNumberOfUploads",new Integer(((Integer)sender.getAttribut("currentNumberOfUploads")).intValue()+1));
				}
				return;
			}
		}
	}
	
	/**
	 * Matches whole names ignoring case, and returns an empty array rather than null when nothing
	 * matches.
	 */
	private File[] hasFile(GnutellaNode n, String string)
	{
		Vector res = new Vector();
		File[] ownedFiles = (File[])n.getAttribut("ownedFiles");
		for(int i=0;i<ownedFiles.length;i++)
			if(ownedFiles[i].getFileName().equalsIgnoreCase(string))
				res.add(ownedFiles[i]);
		return (File[])res.toArray(new File[res.size()]);
	}

}
