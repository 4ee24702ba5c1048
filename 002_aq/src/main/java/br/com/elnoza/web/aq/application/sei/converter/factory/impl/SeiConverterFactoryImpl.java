/*
 * Builds converters keyed by file type, optionally overridden per group, from class names read
 * from SeiConfiguration. At construction, and again on reloadConverters, each configured class is
 * loaded and instantiated once into a default map and one map per group; those instances serve
 * only as prototypes. Each getConverter call creates a fresh instance of the mapped class through
 * its no-argument constructor and sets the requested file type on it, and the group where given.
 * One shared instance is exposed through getInstance.
 */
package br.com.elnoza.web.aq.application.sei.converter.factory.impl;

import br.com.elnoza.web.aq.application.sei.converter.ISeiConverter;
import br.com.elnoza.web.aq.application.sei.converter.factory.ISeiConverterFactory;
import br.com.elnoza.web.aq.application.sei.core.config.SeiConfiguration;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;

import java.util.HashMap;
import java.util.Map;

public class SeiConverterFactoryImpl implements ISeiConverterFactory {

	private static final String SEI_INSTANTIATION_ERROR = "Não foi possível encontrar a classe do conversor";
	private static final SeiConverterFactoryImpl INSTANCE = new SeiConverterFactoryImpl();
	/**
	 * Field initializers run before the constructor body, so this configuration and both maps
	 * already exist when the constructor starts loading.
	 */
	private SeiConfiguration seiConfig = SeiConfiguration.getInstance();

	private Map<String, ISeiConverter> defaultConvertersMap = new HashMap<String, ISeiConverter>();
	private Map<String, Map<String, ISeiConverter>> groupConvertersMap = new HashMap<String, Map<String, ISeiConverter>>();

	private SeiConverterFactoryImpl() {
		this.loadDefaultConverters();
		this.loadGroupsConverters();
	}

	public static SeiConverterFactoryImpl getInstance() {
		return INSTANCE;
	}

	public Map<String, ISeiConverter> getDefaultConvertersMap() {
		return defaultConvertersMap;
	}

	public Map<String, Map<String, ISeiConverter>> getGroupConvertersMap() {
		return groupConvertersMap;
	}

	public void setDefaultConvertersMap(Map<String, ISeiConverter> defaultConvertersMap) {
		this.defaultConvertersMap = defaultConvertersMap;
	}

	public void setGroupConvertersMap(Map<String, Map<String, ISeiConverter>> groupConvertersMap) {
		this.groupConvertersMap = groupConvertersMap;
	}

	/**
	 * Returns null for a null or empty file type, or for one with no default mapping; otherwise it
	 * returns a new instance with its file type set and no group name set.
	 */
	@Override
	public ISeiConverter getConverter(String fileType) {
		ISeiConverter converterInstance = null;

		if (fileType != null && !"".equals(fileType)) {
			converterInstance = newConverter(defaultConvertersMap.get(fileType));
			if (converterInstance != null) {
				converterInstance.setFileType( fileType );
			}
		}

		return converterInstance;
	}

	/**
	 * A group mapping only replaces the default when the file type also has a default. For
	 * example, with default {A→X} and group G {A→Y, B→Z}, (A, G) yields a new Y, (A, null) a new
	 * X, and (B, G) null. The group name is set as given, even if it has no entry.
	 */
	public ISeiConverter getConverter(String fileType, String group) {
		ISeiConverter converterInstance = newConverter(defaultConvertersMap.get(fileType));

		if (converterInstance != null) {
			if (fileType != null && !"".equals(fileType)) {
				converterInstance.setFileType( fileType );

				if (group != null && !"".equals(group)) {
					Map<String, ISeiConverter> groupMap = groupConvertersMap.get(group);
					if (groupMap != null && groupMap.get(fileType) != null) {
						converterInstance = newConverter(groupMap.get(fileType));
						converterInstance.setFileType( fileType );
					}
				}
				// Each call gets its own converter, so the file type and group set here stay with
				// this request.
				converterInstance.setGroupName(group);
			}
		}

		return converterInstance;
	}

	/**
	 * Cria uma nova instância da classe do conversor do mapa, para que o tipo de arquivo e o grupo
	 * de uma requisição não sejam trocados pelos de outra
	 */
	private ISeiConverter newConverter(ISeiConverter mappedConverter) {
		try {
			// The mapped class needs an accessible no-argument constructor; any reflection failure
			// is rethrown as BradescoSeiException.
			return (mappedConverter != null) ? mappedConverter.getClass().newInstance() : null;
		} catch (Exception e) {
			throw new BradescoSeiException( SEI_INSTANTIATION_ERROR, e );
		}
	}

	/**
	 * Faz o carregamento do mapa com os conversores padrão
	 */
	private void loadDefaultConverters() {
		Map<String, String> convertersClassNames = seiConfig.getDefaultConvertersClassMap();
		String converterClassName = null;
		Class<?> converterClass = null;
		Object converterObject = null;
		ISeiConverter converter = null;

		// Entries with a null or empty key or class name are skipped. A class that cannot be
		// loaded or instantiated, or that does not implement ISeiConverter, is left out of the map
		// without any error being raised.
		for (String fileType : convertersClassNames.keySet()) {
			if (fileType != null && !"".equals(fileType)) {
				converterClassName = convertersClassNames.get(fileType);

				if (converterClassName != null && !"".equals(converterClassName)) {
					try {
						converterClass = Class.forName(converterClassName);
						converterObject = converterClass.newInstance();
						if (converterObject instanceof ISeiConverter) {
							if (converterObject != null) {
								converter = (ISeiConverter) converterObject;
								defaultConvertersMap.put(fileType, converter);
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * Faz o carregamento do mapa com os conversores dos grupos
	 */
	private void loadGroupsConverters() {
		HashMap<String, Map<String, String>> convertersGroups = seiConfig.getGroupsConvertersClassMap();
		Map<String, String> convertersClassNames = null;
		String converterClassName = null;
		Class<?> converterClass = null;
		Object converterObject = null;
		ISeiConverter converter = null;

		for (String groupName : convertersGroups.keySet()) {
			// Every configured group gets a map even if none of its converters load, so a later
			// lookup for that group finds an empty map rather than null.
			groupConvertersMap.put(groupName, new HashMap<String, ISeiConverter>());

			convertersClassNames = convertersGroups.get(groupName);
			for (String fileType : convertersClassNames.keySet()) {
				if (fileType != null && !"".equals(fileType)) {
					converterClassName = convertersClassNames.get(fileType);

					if (converterClassName != null && !"".equals(converterClassName)) {
						try {
							converterClass = Class.forName(converterClassName);
							converterObject = converterClass.newInstance();

							if (converterObject instanceof ISeiConverter) {
								if (converterObject != null) {
									converter = (ISeiConverter) converterObject;
									groupConvertersMap.get(groupName).put(fileType, converter);
								}
							}
						} catch (Exception e) {
							// Unlike default loading, one failing group converter class stops the
							// whole load; during construction of the static instance this prevents
							// the class from initializing.
							throw new BradescoSeiException( SEI_INSTANTIATION_ERROR, e );
						}
					}
				}
			}
		}
	}

	/**
	 * Efetua a recarga dos conversores a partir da configuracao
	 */
	public void reloadConverters(){
		// Fresh maps are assigned rather than cleared, so entries removed from the configuration
		// disappear and maps previously returned by the getters keep their old contents.
		defaultConvertersMap = new HashMap<String, ISeiConverter>();
		groupConvertersMap = new HashMap<String, Map<String, ISeiConverter>>();

		this.loadDefaultConverters();
		this.loadGroupsConverters();		
	}
}
