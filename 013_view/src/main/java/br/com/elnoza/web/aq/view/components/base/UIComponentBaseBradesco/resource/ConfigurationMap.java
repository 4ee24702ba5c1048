package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resource;

import java.util.HashMap;

/**
 * Mapeamento das configurações que serão vinculadas aos recursos
 */
public class ConfigurationMap {

	/**
	 * LABEL constants are file extensions without the dot and are the keys of every map below;
	 * EXTENSION constants carry the dot.
	 */
	public final static String CSS_LABEL = "css";
	public final static String CSS_MIME = "text/css";
	public final static String CSS_FOLDER = "css";

	public final static String JS_LABEL = "js";
	public final static String JS_MIME = "text/javascript";
	public final static String JS_FOLDER = "js";

	public final static String JPG_LABEL = "jpg";
	public final static String JPEG_LABEL = "jpeg";
	/**
	 * The image types use the "image/" prefix here; changing it changes every Content-Type served
	 * from these defaults.
	 */
	public final static String JPG_MIME = "image/jpeg";
	public final static String JPG_FOLDER = "images";

	public final static String GIF_LABEL = "gif";
	public final static String GIF_MIME = "image/gif";
	public final static String GIF_FOLDER = "images";

	public final static String PNG_LABEL = "png";
	public final static String PNG_MIME = "image/png";
	public final static String PNG_FOLDER = "images";

	public final static String CSS_EXTENSION = ".css";
	public final static String JS_EXTENSION = ".js";

	/**
	 * The original maps hold defaults shared by all classes; the class maps hold per-class
	 * overrides checked first by the getters.
	 */
	private HashMap<String, String> originalMimeMap = new HashMap<String, String>();

	private HashMap<String, String> originalFolderMap = new HashMap<String, String>();
	
	private HashMap<String, Boolean> originalBinaryMap = new HashMap<String, Boolean>();
	
	private HashMap<String, HashMap<String, String>> classMimeMap = new HashMap<String, HashMap<String, String>>();

	private HashMap<String, HashMap<String, String>> classFolderMap = new HashMap<String, HashMap<String, String>>();

	private HashMap<String, HashMap<String, Boolean>> classBinaryMap = new HashMap<String, HashMap<String, Boolean>>();
	
	public ConfigurationMap() {
		// adding basic relationships of the main extensions
		originalMimeMap.put(CSS_LABEL, CSS_MIME);
		originalMimeMap.put(JS_LABEL, JS_MIME);
		// "jpeg" and "jpg" are both mapped so either extension resolves to the same MIME type,
		// folder and binary flag.
		originalMimeMap.put(JPEG_LABEL, JPG_MIME);
		originalMimeMap.put(JPG_LABEL, JPG_MIME);
		originalMimeMap.put(GIF_LABEL, GIF_MIME);
		originalMimeMap.put(PNG_LABEL, PNG_MIME);

		originalFolderMap = new HashMap<String, String>();
		originalFolderMap.put(CSS_LABEL, CSS_FOLDER);
		originalFolderMap.put(JS_LABEL, JS_FOLDER);
		originalFolderMap.put(JPEG_LABEL, JPG_FOLDER);
		originalFolderMap.put(JPG_LABEL, JPG_FOLDER);
		originalFolderMap.put(GIF_LABEL, GIF_FOLDER);
		originalFolderMap.put(PNG_LABEL, PNG_FOLDER);

		originalBinaryMap = new HashMap<String, Boolean>();
		// False marks text resources and true marks image resources, giving a binary flag for
		// every built-in extension.
		originalBinaryMap.put(CSS_LABEL, false);
		originalBinaryMap.put(JS_LABEL, false);
		originalBinaryMap.put(JPEG_LABEL, true);
		originalBinaryMap.put(JPG_LABEL, true);
		originalBinaryMap.put(GIF_LABEL, true);
		originalBinaryMap.put(PNG_LABEL, true);
	}

	/**
	 * Add a folder to the folder mapping
	 * @param className
	 * @param fileExt
	 * @param filePath
	 */
	public void addFolderMapping(String className, String fileExt, String filePath) {
		// Creates the class's map on first use; the re-put afterwards stores the same instance
		// again and changes nothing.
		if (classFolderMap.get(className) == null) {
			HashMap<String, String> folderMap = new HashMap<String, String>();
			classFolderMap.put(className, folderMap);
		}
		HashMap<String, String> folderMap = classFolderMap.get(className);
		folderMap.put(fileExt, filePath);
		classFolderMap.put(className, folderMap);
	}

	/**
	 * Add a new extension mime type to the mime mapping 
	 * @param className
	 * @param fileExt
	 * @param mimeType
	 */
	public void addMimeMapping(String className, String fileExt, String mimeType) {
		if (classMimeMap.get(className) == null) {
			HashMap<String, String> mimeMap = new HashMap<String, String>();
			classMimeMap.put(className, mimeMap);
		}
		HashMap<String, String> mimeMap = classMimeMap.get(className);
		mimeMap.put(fileExt, mimeType);
		classMimeMap.put(className, mimeMap);
	}

	/**
	 * Add a new extension binary type to the binary mapping
	 * @param className
	 * @param fileExt
	 * @param binary
	 */
	public void addBinaryMapping(String className, String fileExt, Boolean binary) {
		if (classBinaryMap.get(className) == null) {
			HashMap<String, Boolean> binaryMap = new HashMap<String, Boolean>();
			classBinaryMap.put(className, binaryMap);
		}
		HashMap<String, Boolean> binaryMap = classBinaryMap.get(className);
		binaryMap.put(fileExt, binary);
		classBinaryMap.put(className, binaryMap);
	}

	/**
	 * Obtain the resource folder of its type and class
	 * @param className
	 * @param type
	 */
	public String getResourcePath(String className, String type) {

		String resourceFolder = null;
		HashMap<String, String> classFolderMap = this.classFolderMap.get(className);
		if (classFolderMap != null) {
			resourceFolder = classFolderMap.get(type);
		}

		if (resourceFolder == null) {
			resourceFolder = originalFolderMap.get(type);
		}

		return resourceFolder;
	}

	/**
	 * Obtain the resource binary information of its type and class
	 * @param className
	 * @param type
	 */
	public Boolean getResourceBinaryInfo(String className, String type) {

		Boolean resourceBinary = null;
		HashMap<String, Boolean> classBinaryMap = this.classBinaryMap.get(className);
		if (classBinaryMap != null) {
			resourceBinary = classBinaryMap.get(type);
		}

		// A class override of null cannot be stored distinctly from "absent", so it always falls
		// back to the default.
		if (resourceBinary == null) {
			resourceBinary = originalBinaryMap.get(type);
		}

		return resourceBinary;
	}

	/**
	 * Obtain the mime of its type and class
	 * @param className
	 * @param type
	 */
	public String getResourceMime(String className, String type) {

		String resourceMime = null;
		HashMap<String, String> classMimeMap = this.classMimeMap.get(className);
		if (classMimeMap != null) {
			resourceMime = classMimeMap.get(type);
		}

		// For className "X" with no overrides and type "png", this returns "image/png" from the
		// defaults.
		if (resourceMime == null) {
			resourceMime = originalMimeMap.get(type);
		}

		return resourceMime;
	}

	/* Getters and Setters */
	public HashMap<String, String> getOriginalMimeMap() {
		return originalMimeMap;
	}

	/**
	 * The setters replace a whole map by reference, so later changes to the passed map show up in
	 * lookups, and passing null makes the matching getter throw.
	 */
	public void setOriginalMimeMap(HashMap<String, String> originalMimeMap) {
		this.originalMimeMap = originalMimeMap;
	}

	public HashMap<String, String> getOriginalFolderMap() {
		return originalFolderMap;
	}

	public void setOriginalFolderMap(HashMap<String, String> originalFolderMap) {
		this.originalFolderMap = originalFolderMap;
	}

	public HashMap<String, Boolean> getOriginalBinaryMap() {
		return originalBinaryMap;
	}

	public void setOriginalBinaryMap(HashMap<String, Boolean> originalBinaryMap) {
		this.originalBinaryMap = originalBinaryMap;
	}

	public HashMap<String, HashMap<String, String>> getClassMimeMap() {
		return classMimeMap;
	}

	public void setClassMimeMap(HashMap<String, HashMap<String, String>> classMimeMap) {
		this.classMimeMap = classMimeMap;
	}

	public HashMap<String, HashMap<String, String>> getClassFolderMap() {
		return classFolderMap;
	}

	public void setClassFolderMap(
	HashMap<String, HashMap<String, String>> classFolderMap) {
		this.classFolderMap = classFolderMap;
	}

	public HashMap<String, HashMap<String, Boolean>> getClassBinaryMap() {
		return classBinaryMap;
	}

	public void setClassBinaryMap(
	HashMap<String, HashMap<String, Boolean>> classBinaryMap) {
		this.classBinaryMap = classBinaryMap;
	}

}
