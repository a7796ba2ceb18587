package oracle.forms.enhancedItems;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.forms.handler.IHandler;
import oracle.forms.properties.ID;
import oracle.forms.ui.VButton;

/* Custom labeled icon button.  This class extends the functionality of the native button item.
 * The standard button label has been extended by comma separated parameters:<br>
 * <Character Label>,<Image Name>,<Edge Position>
 * <ul>
 * <li><Character Label> - A STRING label to be displayed in the form.
 * <li><Image Name> - The path and name of the image without the ".gif" extension.
 * <li><Edge Position> - One of (], [), () or [] to choose the rounded edges.
 */
public class LabledIconButton extends VButton
{
	private static final ID IMAGE_NAME       = ID.registerProperty("IMAGE_NAME");
	private static final ID EDGE             = ID.registerProperty("EDGE");
	private static final ID EDGECHANGED      = ID.registerProperty("EDGECHANGED");
	private static final ID DEBUGMESSAGES    = ID.registerProperty("DEBUGMESSAGES");
	private static final ID DEBUGMESSAGES_ALL    = ID.registerProperty("DEBUGMESSAGES_ALL");

	private final String CLASSNAME          = getDefaultName();
	private final String JARBUTTONSDIR      = "/";
	private final String JARBUTTONSEXT      = ".gif";

	private String imageName                = new String();
	private Image  image;

	private String edge                     = new String();

	private IHandler m_handler;
	private URL m_codeBase;

	private boolean debug                   = true;
	/**
	 * This flag is static and shared by every instance, so setting DEBUGMESSAGES_ALL on one button
	 * turns logging on for all of them.
	 */
	private static boolean debugAll         = false;

	public LabledIconButton()
	{
		log("Debugging on: Creating Button Instance");
		// Buttons start with square edges, the same as "[]".
		setLeftmost(false);
		setRightmost(false);
	}
	
	public void init(IHandler handler)
	{
		m_handler = handler;
		m_codeBase = m_handler.getCodeBase();
		super.init(handler);
	}
	public void dispatchEvent(ID id)
	{
		super.dispatchEvent(id);
	}
	/**
	 * Redefined Paint WM function so an image and a label can be placed
	 * onto the button control.
	 * @param g - Graphics Context
	 */
	public void paint( Graphics g)
	{
		int x = 5;
		int y = 4;

		log("Paint "+g.toString());
		super.paint(g);
		// With a rounded left edge the image starts 10 px from the left instead of 5.
		if ( this.isLeftmost() )
			x = x + 5;

		g.drawImage(this.image, x, y, this);
	}
	/**
	 * Sets which edges of the button are rounded.
	 * @param edge - one of (], [), () or []
	 * @return boolean
	 */
	public boolean setEdge(String edge)
	{
		// Edge strings not listed below are stored but leave the rounding flags unchanged.
		this.edge = edge;
		if (edge.equals("(]"))
		{
			log("Rounding left edge of button");
			setLeftmost(true);
			setRightmost(false);
		}
		else if (edge.equals("[)"))
		{
			log("Rounding right edge of button");
			setRightmost(true);
			setLeftmost(false);
		}
		else if (edge.equals("()"))
		{
			log("Rounding both edges of button");
			setRightmost(true);
			setLeftmost(true);
		}
		else if (edge.equals("[]"))
		{
			log("Rounding both edges of button");
			setRightmost(false);
			setLeftmost(false);
		}
		return true;
	}

	/**
	 * Sets the image name and loads the matching image, using the grey
	 * variant when the button is disabled.
	 * @param newImageName - image name without extension
	 * @return boolean
	 */
	private boolean setImage(String newImageName)
	{
		log("Image "+newImageName);
		this.imageName = newImageName;
		String imageNameLocal = new String();


		// Any value other than "true" selects the grey variant.
		if (this.getProperty(ID.ENABLED).toString().equalsIgnoreCase("true"))
			imageNameLocal =  this.imageName;
		else
			imageNameLocal =  imageNameGrey(this.imageName);

		log("ImageNaam "+imageNameLocal);
		// "icons/save" becomes "/icons/save.gif". The leading slash makes getResource search from
		// the classpath root rather than this class's package.
		String imageNameComplete = JARBUTTONSDIR + imageNameLocal + JARBUTTONSEXT;
		loadImage(imageNameComplete);
		return true;
	}

	private boolean setLabelNew(ID id,String labelString)
	{
		
		int pos = 0;
		int pos1 = 0;
		log("Setting Label to "+labelString);
		pos =  labelString.indexOf(",");
		// "Save,icons/save,()" splits into label "Save", image "icons/save" and edge "()".
		// With fewer than two commas it is a plain label, and image and edge stay as they were.
		pos1 =  labelString.indexOf(",",pos+1);
		if (pos1 < 0)
			return super.setProperty(id, labelString);
		String label = labelString.substring(0,pos);
		String imageName = labelString.substring(pos+1,pos1);
		String edge = labelString.substring(pos1+1);
		
		log ("Label/imageName/edge: "+label+"/" + imageName+"/"+edge);
		setImage(imageName);
		setEdge(edge);

		return super.setProperty(id, label);
	}

	/**
	 * We added the following properties:<br>
	 * LABEL - <String>,<Image Name>, <Edge>(where edge==(],[),(),[])<br>
	 * @param <id> - internal parameter
	 * @param <v> - control arguments
	 * @return boolean
	 */
	public boolean setProperty(ID id, Object v)
	{
		if (id == ID.LABEL)
			return setLabelNew(id, v.toString().trim());

		if(id == IMAGE_NAME)
		{
			this.setImage(v.toString());
			this.repaint();
			return true;
		}

		if(id == EDGE)
		{
			this.setEdge(v.toString());
			this.repaint();
			return true;
		}

		if (id == IMAGE_NAME)
		{
			this.setImage(v.toString());
			this.repaint();
			return true;
		}
		
		if (id == DEBUGMESSAGES)
		{
			if (v.toString().equalsIgnoreCase("true"))
				debug = true;
			else
				debug = false;				
			log("Debugging "+debug);
			return true;
		}

		if (id == DEBUGMESSAGES_ALL)
		{
			if (v.toString().equalsIgnoreCase("true"))
				debugAll = true;
			else
				debugAll = false;				
			log("Debugging "+debugAll);
			return true;
		}

		if(id == ID.ENABLED)
		{
			// The superclass must store the new enabled state first, because setImage reads
			// ID.ENABLED to choose between the normal and the grey image.
			super.setProperty(id, v);
			this.setImage(this.imageName);
			return true;
		}


		return super.setProperty(id, v);

	}
	private String imageNameGrey(String name)
	{
		// For example, "save" becomes "savegrey", which setImage turns into "/savegrey.gif".
		String namegrey = name + "grey";
		log("Image grey "+namegrey);
		return namegrey;
	}
	
	/**
	 * Redefined method to return internal property values (like 'imageName')...
	 * @param id - property id
	 * @return Object
	 */
	public Object getProperty(ID id)
	{
		if(id == IMAGE_NAME)
		{
			// This returns the name as set, without directory, extension or grey suffix.
			return imageName;
		}
		return super.getProperty(id);
	}
		
	/**
	 * Method loads an image.  We look for the image in the jar file first and
	 * if not found we look in the docbase and then in the codebase.
	 * @param imageName Name and relative path to the image in the JAR.
	 */
	private void loadImage(String imageName)
	{
		// Initialize variables.
		URL imageURL = null;
		boolean loadSuccess = false;

		// First we look for the image in the jar file:
		log("Searching JAR for "+imageName);
		imageURL = this.getClass().getResource(imageName);
		if (imageURL!=null)
		{
			log("URL: "+ imageURL.toString());
			try
			{
				// Toolkit.getImage returns at once and loads the pixels later, so a missing or
				// broken file inside the JAR is not caught here.
				this.image = Toolkit.getDefaultToolkit().getImage(imageURL);
				loadSuccess = true;
				log("Image found: "+imageURL.toString());
			}
			catch(Exception ilex)
			{
				log("Error loading image from JAR: "+ilex.toString());
			}
		}
		else
        {
        	log("Unable to find " + imageName + " in JAR");
        }
        
		// If unsuccessful, we look in the docbase without the application context path:
		if (!loadSuccess)
		{
			log("Searching docbase for "+imageName);
	        try
	        {
				if (!(imageName.toLowerCase().startsWith("http://") || imageName.toLowerCase().startsWith("https://")))
				{
					// Only the protocol, host and port of the codebase are kept, so the leading
					// "/" in imageName makes this a path from the server root.
					imageURL = new URL(m_codeBase.getProtocol()+"://"+m_codeBase.getHost()+":"+m_codeBase.getPort() + imageName);  
				}
				else
				{
					imageURL = new URL(imageName);
				}
				log ("Constructed URL: "+imageURL.toString());
				try
		        {
					// If the content is not an ImageProducer, the cast throws, the exception is
					// caught below, and the codebase is tried next.
					this.image = createImage((ImageProducer) imageURL.getContent());
					loadSuccess = true;
					log("Image found: "+imageURL.toString());
		        }
		        catch(Exception ilex)
		        {
		            log("Error reading image - "+ilex.toString());
		        }
			}
			catch(MalformedURLException urlex)
			{
			    log("Error creating URL - "+urlex.toString());
			}
        }

		// If unsuccessful, we look in the codebase:
		if (!loadSuccess)
		{
			log("Searching codebase for "+imageName);
	        try
	        {
				imageURL = new URL(m_codeBase, imageName);
				log ("Constructed URL: "+imageURL.toString());
				try
		        {
					this.image = createImage((ImageProducer) imageURL.getContent());
					loadSuccess = true;
					log("Image found: "+imageURL.toString());
		        }
		        catch(Exception ilex)
		        {
		            log("Error reading image - "+ilex.toString());
		        }
			}
			catch(MalformedURLException urlex)
			{
			    log("Error creating URL - "+urlex.toString());
			}
		}
			
		if (!loadSuccess)
		{
			log("Error image "+ imageName+" could not be located");
		}
	}

	private void log (String message)
	{
		if (this.debug || LabledIconButton.debugAll)
		{
			System.out.println(CLASSNAME+": "+message);
		}
	}

}
