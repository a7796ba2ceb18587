package de.syvalio.post.util;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class FindPath {

    /**
     * Returns the directory that holds the code source, with a trailing separator, or null if
     * neither approach yields one.
     */
    public static String findPath(){

        try {
            //This code retreaves the path of a class from the domain
            final URI uri = FindPath.class.getProtectionDomain().getCodeSource().getLocation().toURI();
            // For a jar, this is the folder containing the jar. For a classes directory, it is
            // that directory's parent.
            return new File(uri).getParent() + File.separator;

        } catch (URISyntaxException e) {
            //ignore the exception and continue to try to get the path another way
        }catch (SecurityException e){
            //ignore the exception and continue to try to get the path another way
        }catch (Exception e){
            //ignore the exception and continue to try to get the path another way
        }

        try{
            // The whole class path value is taken as one file path; null is returned unless its
            // parent resolves to a directory.
            String relPath = System.getProperty("java.class.path");
            //This code retrieves the parent directory of the classpath entry
            relPath = new File(relPath).getCanonicalFile().getParentFile().getCanonicalPath() + File.separator;
            if(!new File(relPath).isDirectory()) {
                return null;
            } else return relPath;
        }catch (Exception e){

            return null;
        }

    }
}
