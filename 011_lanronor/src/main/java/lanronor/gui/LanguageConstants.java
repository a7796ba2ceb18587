/*
 * Maps fixed upper-case keys to German display texts. The key/text pairs sit in a static array and
 * are copied into a Hashtable on the first call to get. Later calls look up the table that already
 * exists.
 */
package lanronor.gui;

import java.util.Hashtable;

public class LanguageConstants {
	/**
	 * Each row holds exactly two strings, the key at index 0 and the text at index 1. Leading or
	 * trailing spaces in a text are kept as they are. Several keys share a text, for example STEP
	 * and CYCLE both map to "Schritt".
	 */
	private static String[][] initArray = { 
		{"MAXBUFFERSIZE", "Max buffer grösse"}, 
		{"EDITNODETITLE", "Einstellungen für Knoten "},
		{"EDGECAPACITY", "Kanten Kapazität (Pakete)"},
		{"DOWNLOADEDGECAPACITY", "Download Kante Kapazität (KB)"},
		{"EDITEDGETITLE", "Kanten Einstellung"},
		{"EDGESETTINGS", "Kanten Einstellungen"},
		{"LAYOUTMENU", "Layout"},
		{"LAYOUTCIRCLE", "Kreis"},
		{"LAYOUTCROSS", "Kreuz"},
		{"LAYOUTSTAR", "Stern"},
		{"LAYOUTRECTANGLE", "Rechteck"},
		{"ACTIVENODE", "Aktiv"},
		{"MINCONNECTIONS", "Minimale Anzahl Verbindungen"},
		{"MAXCONNECTIONS", "Maximal Anzahl Verbindungen"},
		{"PINGFREQUENCY", "Ping Frequenz"},
		{"PINGTTL", "Ping ttl"},
		{"SHAREDFILESTITLE", "Öffentliche Dateien von Knoten "},
		{"FILENAMECOLUMN", "Dateinamen"},
		{"FILESIZECOLUMN", "Dateigrösse"},
		{"NODESETTINGS", "Knoten Einstellungen"},
		{"PINGPROTOCOLSETTINGS", "Ping Protokoll Einstellungen"},
		{"QUERYPROTOCOLSETTINGS", "Query Protokoll Einstellungen"},
		{"NUMBEROFFILES", "Anzahl öffentlicher Dateien"},
		{"QUERYTTL", "Query ttl"},
		{"QUERYFREQUENCY", "Query Frequenz"},
		{"MAXNUMBEROFDOWNLOADS", "Maximale Anzahl Downloads"},
		{"MAXNUMBEROFUPLOADS", "Maximale Anzahl Uploads"},
		{"CHANGESETTINGS", "Einstellungen"},
		{"SHAREDFILES", "Öffentliche Dateien"},
		{"REMOVE", "Entfernen"},
		{"SLOW", "langsam"},
		{"NORMAL", "normal"},
		{"FAST", "schnell"},
		{"STEP", "Schritt"},
		{"STATISTICS", "Statistik"},
		{"STATISTICSTITLE", "Statistik für Knoten "},
		{"BUFFERFILLLEVELPERCENT", "Buffer Fülllevel (%)"},
		{"BUFFERFILLLEVELPACKET", "Buffer Fülllevel (Pakete)"},
		{"BUFFERSIZE", "Buffer Grösse (Pakete)"},
		{"VALUE", "Wert"},
		{"CYCLE", "Schritt"},
		{"CONNECTIONSCOUNT", "Anzahl Nachbarn"},
		{"DOWNLOADSCOUNT", "Anzahl Downloads"},
		{"UPLOADSCOUNT", "Anzahl Uploads"},
		{"PINGCOUNT", "Anzahl pings"},
		{"PONGCOUNT", "Anzahl pongs"},
		{"QUERYCOUNT", "Anzahl queries"},
		{"HITCOUNT", "Anzahl hits"},
		{"BUFFER", "Buffer"},
		{"CONNECTIONS", "Verbindungen"},
		{"UPDOWN", "Up/Downloads"},
		{"SENDEDPACKETS", "Gesendete Pakete"},
		{"TOTALSENDEDPACKETS", "Total gesendete Pakete"},
		{"SENDEDPACKETSPACKETS", "Gesendete Pakete (Pakete)"},
		{"SENDEDPACKETSKB", "Gesendete Pakete (KB)"},
		{"STATISTICTITLEEDGE", "Kanten Statistik"},
		{"INSERT", "Einfügen"},
		{"WIZARDMENU", "Layout Wizard"},
		{"EMPTY", "Leer"},
		{"MIN", "Min"},
		{"MAX", "Max"},
		{"MEAN", "Mittel"},
		{"DEVIATION", "Abweichung"},
		{"OK", "Annehmen"},
		{"LAYOUTWIZARDTITEL", "Layout Wizard"},
		{"EMPTYDESCRIPTION", "Erzeugt einen leeren Graphen"},
		{"CIRCLE", "Kreis"},
		{"CIRCLEDESCRIPTION", "Erzeugt einen Kreis. HINWEIS: Sie können eine Liste erzeugen in dem sie nacher eine Kante entfernen."},
		{"CIRCLESETTINGS", "Kreis Einstellungen"},
		{"NUMBEROFNODES", "Anzahl Knoten"},
		{"GRID", "Netz"},
		{"GRIDDESCRIPTION", "Erzeugt eine Netz."},
		{"GRIDSETTINGS", "Netz Einstellungen"},
		{"HORIZONTAL", " Horizontal"},
		{"VERTICAL", " Vertikal"},
		{"STAR", "Stern"},
		{"STARDESCRIPTION", "Erzeugt ein Stern. HINWEIS: Setzen Sie die Anzahl äusserer Knoten auf 0 um einen einfachen Stern zu erzeugen."},
		{"STARSETTINGS", "Stern Einstellungen"},
		{"INER", " innerer Kreis"},
		{"OUTER", " äusserer Kreis"},
		{"RANDOM", "Zufällig"},
		{"RANDOMDESCRIPTION", "Erzeugt einen zufälligen Graph."},
		{"RANDOMSETTINGS", "Zufalls Einstellugen"},
		{"APPEARRATE", "Knoten Erzeugungsrate"},
		{"DISAPPEARRATE", "Knoten Zerstörungsrate"},
		{"GLOBALSTATISTIC", "Globale Statistik"},
		{"INFO", "Info"},
		{"NEWNODE", "Neuer Knoten"},
		{"CONNECTONOFF", "Verbindungen erstellen ein/aus"},
		{"UNDO", "wiederrufen"},
		{"REDO", "wiederherstellen"},
		{"NORMALZOOM", "standart Vergrösserung"},
		{"ZOOMIN", "vergrössern"},
		{"ZOOMOUT", "verkleinern"},
		{"STARTSTOP", "simulation starten/stopen"}
	};

	/**
	 * Stays null until the first call to get fills it.
	 */
	private static Hashtable ht;

	public static String get(String identifier) {
		// Rows are put in array order, so if a key appeared twice, the later row's text would win.
		if (ht == null) {
			ht = new Hashtable();
			for (int i = 0; i < initArray.length; i++) {
				ht.put(initArray[i][0], initArray[i][1]);
			}
		}
		// A key missing from the array returns null, for example get("ABC"). A null identifier
		// makes Hashtable.get throw a NullPointerException.
		return (String)ht.get(identifier);
	}
}
