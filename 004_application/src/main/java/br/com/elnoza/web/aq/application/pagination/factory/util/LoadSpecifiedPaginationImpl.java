package br.com.elnoza.web.aq.application.pagination.factory.util;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pagination.load.XMLConfiguredPagination;
import br.com.elnoza.web.aq.application.pagination.load.XMLPaginationType;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.springframework.core.io.Resource;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.jsf.FacesContextUtils;
import org.xml.sax.InputSource;

/**
 * Resolves a pagination id to a class name by scanning every META-INF/pagination-implements.xml on
 * the classpath. It needs a live FacesContext, since the Spring context is taken from it.
 */
public class LoadSpecifiedPaginationImpl implements ILoadSpecifiedPagination {
	
	/**
	 * Obtem o logger
	 * @return ILogManager
	 */
	public static ILogManager getLogger() {
		return BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Busca o arquivo de configuração em um determinado diretório de 
	 * um resource, disponível como @link org.springframework.core.io.Resource
	 *  
	 * @param filter
	 * @return List<Resource>
	 */
	private static List<Resource> getConfigFilesFiles(String filter) {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		WebApplicationContext springContext = FacesContextUtils
				.getWebApplicationContext(facesContext);
		
		List<Resource> resources = new ArrayList<Resource>();
		
		try {
			// The classpath*: prefix returns matches from every jar, in classpath order. The first
			// file with a matching id wins.
			Resource[] xmlResources = springContext.getResources(filter);
			
			for (Resource resource : xmlResources) {
				resources.add(resource);
			}
			
		} catch (IOException e) {
			// Read failures are only logged at debug level and yield an empty list, which callers
			// see as "not found".
			getLogger()
			.debug("erro na leitura do XML resources: "
					+ e.getMessage());
		}
		
		return resources;
		
	}
	
	/**
	 * Faz o unmarshalling do xml de configuração a partir de um objeto
	 * @param is
	 * 	InputStream do demais xmls faz este do clientServiceReference
	 * @param retClass
	 * 	Classe a ser retornada
	 * @return
	 *	Object 
	 */
	public static Object unmarshalXML( InputStream is, Class retClass )
	throws ValidationException, MarshalException
	{
		String xmlContent = readXMLContent(is);
		InputSource s = new InputSource(new StringReader(xmlContent));
		// The content is already a decoded String, so this encoding hint does not change how the
		// StringReader is parsed.
		s.setEncoding("UTF8");
        return Unmarshaller.unmarshal(retClass,s);
	}
	
	/**
	 * Faz o unmarshalling do xml de configuração a partir de um arquivo
	 * @param xmlFile
	 * 	Nome do xml com path completo e extensão
	 * @param retClass
	 * 	Classe a ser retornada
	 * @return
	 *	Object 
	 */
	public static Object unmarshalXML( String xmlFile, Class retClass )
	throws ValidationException, MarshalException
	{
		String xmlContent = readXMLContent(xmlFile);
		InputSource s = new InputSource(new StringReader(xmlContent));
		s.setEncoding("UTF8");
        return Unmarshaller.unmarshal(retClass,s);
	}

	
	/**
	 * Faz o marshalling do xml de configuração a partir de um objeto
	 * @param xmlFile
	 * 	Nome do arquivo xml com path completo e extensão
	 * @param xmlObj
 *		Nome do objeto resultado do unmarshalling
	 */
	public static void marshalXML( String xmlFile, Object xmlObj )
	throws FileNotFoundException, ValidationException, MarshalException, IOException
	{			
				// If marshalling throws, the writer is never closed and the file handle leaks,
				// possibly leaving a partial file behind.
				FileOutputStream io = new FileOutputStream(new File(xmlFile));
				// No charset is given, so the platform default applies. Reading back through
				// readXMLContent assumes UTF-8, so non-ASCII text may not round-trip.
				OutputStreamWriter iow = new OutputStreamWriter(io);       
				Marshaller.marshal(xmlObj, iow);
				iow.close();
				
	}

	/**
	 * Lê um arquivo e retorna o conteúdo em uma String
	 * @param filePath
	 * @return String
	 */
	public static String readXMLContent(String filePath){
		InputStream stream = null;
		BufferedReader bufReader = null;
		StringBuffer sb = new StringBuffer("");

		try {

			stream = new FileInputStream(filePath);
			bufReader = new BufferedReader(new InputStreamReader(stream,"UTF8"));
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				// Line breaks are dropped while joining lines, which is harmless between XML tags
				// but merges text that spans lines. The stream is never closed.
				sb.append(line);
			}
		} catch (Exception e) {
			// Any failure yields an empty string. Castor then fails on the empty document with
			// MarshalException, not an I/O error.
			sb = new StringBuffer("");
		}
		return sb.toString();
	}

	/**
	 * 
	 * @param is
	 * 	InputStream do demais xmls faz este do clientServiceReference
	 * @return String
	 */
	public static String readXMLContent(InputStream is){
		BufferedReader bufReader = null;
		StringBuffer sb = new StringBuffer("");

		try {
			bufReader = new BufferedReader(new InputStreamReader(is,"UTF8"));
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			sb = new StringBuffer("");
		}
		return sb.toString();
	}
	
	/**
	 * Busca a implementação específica do pager para o identificador do parâmetro
	 * @param name
	 * @return
	 */
	public String getPaginationFullQualifyName(String name) {

		// Configuration is re-read and re-parsed on every call; nothing is cached.
		List<Resource> resources = getConfigFilesFiles("classpath*:META-INF/pagination-implements.xml");

		XMLConfiguredPagination rs = null;
		String url = null;
		try {
			for (Resource resource : resources) {

				rs = null;
				// url is never assigned anything else, so the log messages below always print
				// "null" as the location.
				url = null;
				// faz o unmarshalling do xml de configuração
				InputStream in = resource.getInputStream();
				try {
					rs = (XMLConfiguredPagination) unmarshalXML(in, XMLConfiguredPagination.class);
				} finally {
					in.close();
				}
				// a partir do objeto retornado pode-se obter tudo do xml
				if (rs != null) {
					XMLPaginationType[] paginationType = rs.getXMLPaginationTypes().getXMLPaginationType();
					for (XMLPaginationType xml : paginationType) {
						// Ids are compared ignoring case, so "html5" and "HTML5" select the same
						// entry. A null name always throws NullPointerException here.
						if (xml.getId().equalsIgnoreCase(name)) {
							return xml.getFullQualifyName();
						}
					}
				}
			}
		} catch (ValidationException e) {			
				getLogger().debug(this,"erro de validação do XML resources-config.xml do classpath: "+ url + " - "
						+ e.getMessage());
				// A parse error in any one file aborts the whole search, even when a later file
				// would have matched.
				return null;
		} catch (MarshalException e) {
				getLogger().debug(this,"erro no marshall do XML resources-config.xml do classpath: "+ url + " - "
						+ e.getMessage());
				return null;
		} catch (IOException e) {
				getLogger().debug(this,"erro na leitura do XML resources-config.xml do classpath: "+url + " - "
						+ e.getMessage());
				return null;
		}

		return null;
	}
	
}
