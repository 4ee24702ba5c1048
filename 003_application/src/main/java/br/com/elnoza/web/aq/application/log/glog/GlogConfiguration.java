/*
 * Loads the GLOG settings once into a singleton. Default properties come from a classpath
 * resource, Log4j is configured from the log manager's external or internal path, and event-code
 * keys from the application properties are copied over the defaults. The merged keys then become a
 * GlogEvents map. The inner GlogLogger appends timestamped lines to the file named by the
 * glog.logfile key, reopening it when the day changes and renaming a file left from an earlier
 * day. The constructor's steps must run in order because each reads what the previous one stored
 * in glogProperties.
 */
package br.com.elnoza.web.aq.application.log.glog;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.log.config.LogManagerConfigBean;
import br.com.elnoza.web.aq.application.log.glog.bean.DefaultLogData;
import br.com.elnoza.web.aq.application.session.impl.OperationIdGenerator;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.DateUtils;
import br.com.elnoza.web.aq.application.util.FileUtils;
import br.com.elnoza.web.aq.application.util.PropertiesChooser;
import br.com.elnoza.web.aq.application.util.PropertiesStream;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.PropertyConfigurator;

/**
 * Realiza a parametrizacao das chaves necessarias para a API DadosGLOG
 */
public class GlogConfiguration {

	public static final String GLOG_DEFAULT_PROPERTIES = "/br/com/elnoza/web/aq/application/log/glog/config/glog_default.properties";

	/**
	 * Declared before INSTANCE so it is already set when static initialization runs the
	 * constructor, which may warn through it.
	 */
	private static ILogManager logger = BradescoCommonServiceFactory.getLogManager();

	private static final GlogConfiguration INSTANCE = new GlogConfiguration();

	public static GlogConfiguration getInstance(){
		return INSTANCE;
	}

	private PropertiesChooser glogProperties;

	private final GlogEvents glogEvents;

	private GlogLogger glogLogger;

	public class GlogLogger{

		public static final String GLOG_LOG_FORMAT = "[%1$td/%1$tm/%1$tY %1$tH:%1$tM:%1$tS.%1$tL]  %2$s";

		private PrintWriter glogLog = null;

		private Date createdAt = null;
		private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		private GlogLogger(){}

		/**
		 * Opens a new writer on the first call and whenever createdAt no longer equals
		 * DateUtils.getDay(), closing the old writer first. The FileWriter appends and the
		 * PrintWriter flushes automatically, so each line reaches the file at once; the only
		 * caller is the synchronized log method, so this runs under the GlogLogger lock.
		 */
		private PrintWriter getGlogLog() throws IOException{
			if((createdAt==null)||(createdAt.compareTo(DateUtils.getDay())!=0)){
				if(glogLog!=null){
					glogLog.close();
				}
				File file = getCurrentGlogLogFile();
				glogLog = new PrintWriter(new FileWriter(FileUtils.createIfNotExists(file), true), true);
			}
			return glogLog;
		}

		private File getCurrentGlogLogFile(){
			// Set before any rename so renameDailyGlogLogFile compares the file's last-modified
			// day with the day now being opened.
			createdAt = DateUtils.getDay();
			File file = new File(glogProperties.getProperty(GlogConstants.GLOG_LOGFILE.getKey()));
			if(file.exists()){
				renameDailyGlogLogFile(file);
			}
			return file;
		}

		private void renameDailyGlogLogFile(File file){
			Date lastModified = DateUtils.getDay(new Date(file.lastModified()));
			// A file last modified on an earlier day is moved aside by appending that day,
			// formatted yyyy-MM-dd, to its absolute path with no separator, so the new writer
			// starts an empty file.
			if(createdAt.compareTo(lastModified)!=0){
				String originalFilename = file.getAbsolutePath();
				String newFilename = originalFilename.concat(sdf.format(lastModified));
				FileUtils.renameTo(originalFilename, newFilename);
			}
		}

		@Override
		protected void finalize() throws Throwable {
			super.finalize();
			if(glogLog!=null){
				glogLog.close();
			}
		}

		public void log(String msg){
			log(msg, null);
		}

		/**
		 * Synchronized so the day check, writer swap and write happen as one step across threads.
		 * With a Throwable the message gets no line break and the stack trace follows it directly.
		 * An IOException while opening the file is reported to the common log manager and the
		 * message is dropped.
		 */
		public synchronized void log(String msg, Throwable t){
			try {
				Date date = new Date();
				PrintWriter log = getGlogLog();
				if(t==null){
					log.format(GLOG_LOG_FORMAT+FileUtils.newLine(), date, msg);
				}else{
					log.format(GLOG_LOG_FORMAT, date, msg);
					t.printStackTrace(log);
				}
			} catch (IOException e) {
				logger.error("Erro ao tentar gravar log no arquivo "+glogProperties.getProperty(GlogConstants.GLOG_LOGFILE.getKey()),e);
			}
		}

		public synchronized void close(){
			if(glogLog!=null){
				glogLog.close();
			}
		}
	}

	/**
	 * Lazily created; synchronized so concurrent first calls share one GlogLogger and one writer.
	 */
	public synchronized GlogLogger getGlogLogger(){
		if(glogLogger==null){
			glogLogger = new GlogLogger();
		}
		return glogLogger;
	}

	/**
	 * Realiza o log dentro do arquivo configurado na chave glog.logfile
	 *
	 * @param msg mensagem para ser logada no arquivo
	 */
	public void log(String msg){
		log(msg, null);
	}

	/**
	 * Realiza o log dentro do arquivo configurado na chave glog.logfile
	 *
	 * @param msg mensagem para ser logada no arquivo
	 */
	public void log(String msg, Throwable t){
		GlogLogger log = getGlogLogger();
		if(log!=null){
			log.log(msg, t);
		}
	}

	/**
	 * @return glogEvents
	 */
	public GlogEvents getGlogEvents() {
		return glogEvents;
	}

	/**
	 * @return glogProperties
	 */
	public PropertiesChooser getGlogProperties() {
		return glogProperties;
	}

	/**
	 * Retorna o valor de uma entrada dentro do arquivo de propriedades padrao do glog
	 * @param parameterName chave do properties
	 *
	 * @return o valor da entrada de acordo com a parametrizacao
	 */
	public String getGlogProperty(String parameterName){
		return glogProperties.getProperty(parameterName);
	}

	/**
	 * Carrega os arquivos properties do glog e o mapa de eventos
	 */
	private GlogConfiguration(){
		// Must stay in this order: the extended step writes into glogProperties, which is null
		// until the default step assigns it, and the event map must see the merged keys.
		loadGlogDefaultProperties(GLOG_DEFAULT_PROPERTIES);
		loadGlogExtendedProperties();
		glogEvents = loadEventMap(glogProperties);
	}

	/**
	 * Carrega os valores padrao do glog de acordo com o caminho do arquivo
	 *
	 * @param glogDefaultPropertiesPath caminho do properties default do glog
	 */
	private void loadGlogDefaultProperties(String glogDefaultPropertiesPath){
		Properties glogDefaultProps = null;
		PropertiesChooser props = null;
		LogManagerConfigBean logManagerConfig = null;
		OperationIdGenerator operationIdGenerator = new OperationIdGenerator();

		// A failed read of the bundled resource is tolerated by starting from an empty Properties.
		try {
			glogDefaultProps = new PropertiesStream(DefaultLogData.class.getResourceAsStream(glogDefaultPropertiesPath));
		}
		catch (IOException ignore) {
			glogDefaultProps = new Properties();
		}

		operationIdGenerator.setEnableOperationId(true);

		props = new PropertiesChooser(glogDefaultProps);
		logManagerConfig = BradescoCommonServiceFactory.getLogManager().getLogManagerConfig();

		if (logManagerConfig != null) {
			// The external Log4j file wins over the internal one; if neither exists, or there is
			// no config bean, Log4j is left as it was.
			if(new File(logManagerConfig.getFullExternalPath()).exists()){
	            PropertyConfigurator.configure(logManagerConfig.getFullExternalPath());
			} else if(new File(logManagerConfig.getInternalPath()).exists()){
	            PropertyConfigurator.configure(logManagerConfig.getInternalPath());
			}
		}

		glogProperties = props;
	}

	/**
	 * Only keys beginning with glog.codigoEvento. are copied, replacing a default with the same
	 * key. If the application properties are missing, the defaults stay unchanged after a warning.
	 */
	private void loadGlogExtendedProperties() {
		Properties props = BradescoSpringUtils.getApplicationProperties();
		if(props==null){
			logger.warn(this, "Não foi possível carregar o arquivo application.properties");
			return;
		}
		for(Object keyObj: props.keySet()){
			String key = (String) keyObj;
			if(key.startsWith(GlogConstants.GLOG_EVENT_PREFIX.getKey())){
				glogProperties.setProperty(key, props.getProperty(key));
			}
		}
	}

	/**
	 * Each event key loses its prefix to become the event code, and its whole value goes to
	 * addEvent, which splits it on commas. For example, key glog.codigoEvento.X with value a.b,a.c
	 * maps both packages to event X.
	 */
	private GlogEvents loadEventMap(Properties defaultGlogProperties) {
		GlogEvents events = new GlogEvents();
		Set<Object> keySet = defaultGlogProperties.keySet();
		for(Object key : keySet){
			String value = defaultGlogProperties.getProperty((String)key);
			if(key.toString().startsWith(GlogConstants.GLOG_EVENT_PREFIX.getKey())){
				events.addEvent(((String)key).replace(GlogConstants.GLOG_EVENT_PREFIX.getKey(), ""), value);
			}
		}
		return events;
	}

}
