package br.com.elnoza.web.aq.view.components.app.ib.UIUF;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem;
import br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfList;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.InputSource;

/**
 * Classe responsável pela parte lógica do componente
 * de Unidades da Federação.
 *
 * @see UIUFRenderer
 */
public class UIUF extends UIComponentBaseBradesco implements StateHolder {

	/** Mensagem comum para informar que o país não é válido */
	private static final String COUNTRY_NOT_VALID_MESSAGE = "UIUF_country_not_valid";

	/** Mensagem comum para informar que o parâmetro country é obrigatório */
	private static final String COUNTRY_REQUIRED_IF_LIST_MESSAGE = "UIUF_country_if_list_required";

	/** Mensagem comum informar que o XML não foi encontrado */
	private static final String DEFAULT_XML_NOT_FIND_MESSAGE = "UIUF_default_xml_not_find";

	/** Mensagem comum para informar que o parâmetro country é diferente do valor encontrado no XML */
	private static final String COUNTRY_PARAM_DIFF_XML = "UIUF_country_param_diff_xml";

	/** Nome do cache */
	private static final String CACHE_NAME = "ufCache";

	/** Nome chave de nosso componente */
	public static final String NAME = "UIUF";

	/** Nome chave do renderizador de nosso componente */
	public static final String RENDERER = "UIUFRenderer";

	/** País utilizado quando o parâmetro country está ausente ou é inválido */
	public static final String DEFAULT_COUNTRY = "BR";

	/** Nome completo para encoding dos arquivos do projeto */
	public static final String DEFAULT_ENCODING_INTEGRAL_NAME = "UTF8";

	/** Encoding do projeto */
	public static final String DEFAULT_ENCODING = "UTF8";

	/** Substituição para acesso aos arquivos de mensagens */
	public static final String MESSAGE_REPLACE = "msgs.";

	/** Cache gerado para armazenamento dos elementos pesquisados */
	private static Cache ufCache = new Cache(CACHE_NAME, 5000, false, true, 3600, 3600);

	/** Objeto que carrega o item de UF */
	private UfItem value = null;

	/** O valor do atributo country */
	private String country = null;

	/** O valor do atributo useCache */
	private Boolean useCache = Boolean.TRUE;

	/** O valor do atributo saveOnCache */
	private Boolean saveOnCache = Boolean.FALSE;

	/** O valor do atributo ufXml */
	private String ufXml = null;

	/** O valor do atributo oninputkeyup */
	private String oninputkeyup = null;

	/** O valor do atributo oninputkeypress */
	private String oninputkeypress = null;

	/** O valor do atributo oninputblur */
	private String oninputblur = null;

	/** O valor do atributo oninputchange */
	private String oninputchange = null;

	/** O valor do atributo disabled */
	private Boolean disabled = Boolean.FALSE;

	/** O valor do atributo label */
	private String label = null;

	/** O valor do atributo tabindex */
	private String tabindex = null;

	static{
		// Adiciona o cache de UF
		CacheManager.getInstance().addCache(ufCache);
	}

	/**
	 * Método para instanciação da classe
	 */
	public UIUF() {
		super(NAME);
		setRendererType(RENDERER);
		setConverter(new UIUFConverter());
		
	}

	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	/**
	 * Recupera a familía de nosso componente
	 * 
	 * @return familía
	 */
	public String getFamily() {
		return NAME;
	}

	/* (non-Javadoc)
	 * @see javax.faces.component.StateHolder#saveState(javax.faces.context.FacesContext)
	 */
	/**
	 * Salva o estado do componente
	 * 
	 * @param _context
	 */
	@Override
	public Object saveState(FacesContext _context) {
		// The slot order here must match restoreState index for index; adding a field means
		// growing the array and both methods together.
		Object _values[] = new Object[13];
		_values[0] = super.saveState(_context);
		_values[1] = value;
		_values[2] = country;
		_values[3] = useCache;
		_values[4] = saveOnCache;
		_values[5] = ufXml;
		_values[6] = oninputkeyup;
		_values[7] = oninputkeypress;
		_values[8] = oninputblur;
		_values[9] = oninputchange;
		_values[10] = disabled;
		_values[11] = label;
		_values[12] = tabindex;
		return _values;
	}

	/* (non-Javadoc)
	 * @see javax.faces.component.StateHolder#restoreState(javax.faces.context.FacesContext, java.lang.Object)
	 */
	/**
	 * Recupera o estado do componente
	 * 
	 * @param _context
	 */
	@Override
	public void restoreState(FacesContext _context, Object _state) {
		// Expects the 13-slot array built by saveState; a shorter or reordered array breaks the
		// casts below.
		Object _values[] = (Object[]) _state;
		super.restoreState(_context, _values[0]);
		value = (UfItem)_values[1];
		country = (String)_values[2];
		useCache = (Boolean)_values[3];
		saveOnCache = (Boolean)_values[4];
		ufXml = (String)_values[5];
		oninputkeyup = (String)_values[6];
		oninputkeypress = (String)_values[7];
		oninputblur = (String)_values[8];
		oninputchange = (String)_values[9];
		disabled = (Boolean)_values[10];
		label = (String)_values[11];
		tabindex = (String)_values[12];
	}

	/**
	 * Devolve a lista de UF, o método pode vir com um parâmetro country,
	 * informando qual a lista de UF desejada, no formato ISO3166,
	 * se informado o parâmetro ufXml, o parâmetro country passa a ser obrigatório,
	 * tomando o cuidado de notificar os casos em que os parâmetros são
	 * inconsistentes (ausentes ou inválidos) por meio de mensagens normalizadas
	 * para serem apresentadas. 
	 * 
	 * @param _context - Contexto JSF.
	 * @return - Lista de UF.
	 */
	public UfList getUfList(FacesContext _context) {

		// Resolves the country and the state list in order: a custom ufXml file first, then the
		// bundled default for the country, and falls back to BR whenever a step fails. Each
		// fallback adds an INFO message under this component's client id.
		HttpServletRequest _request = (HttpServletRequest) _context.getExternalContext().getRequest();
		UIUF _component = this;
		String _country;
		String _ufXML = null;
		UfList _ufList = null;
		String _clientId = _component.getClientId(_context);
		FacesMessage _msg = null;

		ISO3166 _iso = ISO3166.getInstance();
		ArrayList<String> _isoList = _iso.getISO3166List();
		Boolean _useCache = Boolean.TRUE;
		Boolean _saveOnCache = Boolean.FALSE;

		// Recupera o parâmetro country
		_country = _component.getCountry();

		// Recupera o valor de ufXml
		_ufXML = _component.getUfXml();

		// Casos de invalidação do country e consequente definicao do mesmo como BR
		if(_country == null){

			// With no country, any ufXml is dropped, because a custom list is only accepted when
			// its country can be checked against the parameter.
			_country = DEFAULT_COUNTRY;

			// Como não foi passado o país mas foi passado o XML de estados, apresenta uma mensagem padrão que informa a falha.
			if(_ufXML != null){

				_msg = UIComponentBaseBradescoUtil.getMessageFromBundle("Messages", UIUF.class.getName(), COUNTRY_REQUIRED_IF_LIST_MESSAGE, null);
				_msg.setSeverity(FacesMessage.SEVERITY_INFO);

				_context.addMessage(_clientId, _msg);

				_ufXML = null;

			}

		}else{

			// Upper-cased before the ISO 3166 check, so "br" and "BR" share the same validation
			// result and cache keys.
			_country = _country.toUpperCase();

			if(!_isoList.contains(_country)){

				// O país não é válido, exibir uma mensagem padrão indicando esta falha.
				_msg = UIComponentBaseBradescoUtil.getMessageFromBundle("Messages", UIUF.class.getName(), COUNTRY_NOT_VALID_MESSAGE, null);
				_msg.setSeverity(FacesMessage.SEVERITY_INFO);

				_context.addMessage(_clientId, _msg);

				_country = DEFAULT_COUNTRY;

			}

		}

		// Seta o valor da flag de cache
		if (_component.getUseCache()) {
			// The locals start as useCache TRUE and saveOnCache FALSE, and the attributes can only
			// switch them on. A null attribute would throw here on unboxing.
			_useCache = _component.getUseCache();
		}

		if (_component.getSaveOnCache()){
			_saveOnCache = _component.getSaveOnCache();
		}

		if (_ufXML != null) {

			if (_useCache) {
				// Cache key is country plus "-" plus path, e.g. "BR-/xml/uf.xml", so one file read
				// under two countries is stored twice.
				Element _el = ufCache.get(_country + "-" + _ufXML);
				if (_el != null) {
					_ufList = (UfList) _el.getObjectValue();
				}
			}

			if (_ufList == null) {

				// ufXml is resolved as a web application path on disk, not as a classpath
				// resource.
				String _filePath = _request.getSession().getServletContext().getRealPath(_ufXML);

				String _xml = handleFileRequest(_filePath);
				_ufList = unmarshallUFXml(_xml);

				// A list whose own country differs from the requested one is discarded, and the
				// bundled default for BR is used instead.
				if(_ufList != null && !_ufList.getCountry().equals(_country)){

					_ufList = null;
					_country = DEFAULT_COUNTRY;

					_msg = UIComponentBaseBradescoUtil.getMessageFromBundle("Messages", UIUF.class.getName(), COUNTRY_PARAM_DIFF_XML, null);
					_msg.setSeverity(FacesMessage.SEVERITY_INFO);

					_context.addMessage(_clientId, _msg);

				}				

				// Reference comparison with Boolean.TRUE; it holds only while the flag comes from
				// the Boolean.TRUE constant or autoboxing.
				if (_ufList != null && _saveOnCache == Boolean.TRUE) {
					Element _el = new Element(_country + "-" + _ufXML, _ufList);
					ufCache.put(_el);
				}

			}

		}

		// Reached when no ufXml was given, or the custom list was missing, unreadable or for
		// another country.
		if (_ufList == null) {

			String _key = _country + "-default";
			Element _el = ufCache.get(_key);

			// Loops until a default list sits in the cache, so the line after the loop can read
			// it. Each failure switches the country to BR and tries again. If the BR default
			// itself cannot be loaded, the loop stops and no list is returned.
			boolean _triedDefault = false;
			while(_el == null){

				if(_triedDefault){
					break;
				}
				_triedDefault = DEFAULT_COUNTRY.equals(_country);

				// The bundle key is built from the country, e.g. "UIUF_BR_default", and names a
				// classpath resource read by handleResourceRequest.
				String _defUFXml = ((UIUFRenderer)getRenderer(_context)).getBundle().getString("UIUF_" + _country + "_default");
				String _xml = handleResourceRequest(_defUFXml);
				_ufList = unmarshallUFXml(_xml);

				if(_ufList == null){

					// A missing or unparsable default drops to BR and first checks whether the BR
					// default is already cached.
					_country = DEFAULT_COUNTRY;

					_msg = UIComponentBaseBradescoUtil.getMessageFromBundle("Messages", UIUF.class.getName(), DEFAULT_XML_NOT_FIND_MESSAGE, null);
					_msg.setSeverity(FacesMessage.SEVERITY_INFO);

					_context.addMessage(_clientId, _msg);					

					_key = _country + "-default";
					_el = ufCache.get(_key);					

				}else{

					if(_ufList.getCountry().equals(_country)){

						// Defaults are always cached, whatever saveOnCache says; only lists whose
						// country matches are stored.
						_el = new Element(_country + "-default", _ufList);
						ufCache.put(_el);

					}else{

						_country = DEFAULT_COUNTRY;

						_msg = UIComponentBaseBradescoUtil.getMessageFromBundle("Messages", UIUF.class.getName(), COUNTRY_PARAM_DIFF_XML, null);
						_msg.setSeverity(FacesMessage.SEVERITY_INFO);

						_context.addMessage(_clientId, _msg);							

						_key = _country + "-default";
						_el = ufCache.get(_key);

					}					

				}

			}

			// Recupera a lista de UF do cache
			_ufList = (_el != null) ? (UfList)_el.getObjectValue() : null;

		}

		// Items whose code or name contains "msgs." are replaced by the bundle text under the key
		// without that prefix. These items are the cached objects, so after the first pass the
		// text is already replaced and the check no longer matches.
		if (_ufList != null) {
			ResourceBundle _bundle = ((UIUFRenderer) getRenderer(_context)).getBundle();
			for (UfItem _item : _ufList.getUfItem()) {

				// Testa se o valor possui o conector para as mensagens
				if (_item.getUfCode().contains(MESSAGE_REPLACE)) {
					// replaceAll takes a regex, so the "." in "msgs." matches any character.
					_item.setUfCode(_bundle.getString(_item.getUfCode().trim().replaceAll(MESSAGE_REPLACE, "")));
				}

				// Testa se o valor possui o conector para as mensagens
				if (_item.getUfName().contains(MESSAGE_REPLACE)) {
					_item.setUfName(_bundle.getString(_item.getUfName().trim().replaceAll(MESSAGE_REPLACE, "")));
				}

			}

		}		

		return _ufList;

	}

	/**
	 * Método utilizado para recuperar a requisição do arquivo fonte
	 * 
	 * @param _url
	 * @return conteúdo do arquivo
	 */
	public String handleFileRequest(String _url) {
		// Lines are joined without separators. Any failure, such as a missing file or bad
		// encoding, yields an empty string, which then fails to unmarshal and gives null. The
		// stream is closed once reading ends.
		String _return = null;

		InputStream _is = null;
		BufferedReader _bufReader = null;
		StringBuffer _sb = new StringBuffer("");
		try {
			_is = new FileInputStream(_url);
			_bufReader = new BufferedReader(new InputStreamReader( _is, DEFAULT_ENCODING_INTEGRAL_NAME ));
			String line = "";
			while((line = _bufReader.readLine()) != null){
				_sb.append(line);
			}
		} catch (Exception e) {
			_sb = new StringBuffer("");
		} finally {
			try {
				if (_bufReader != null) {
					_bufReader.close();
				} else if (_is != null) {
					_is.close();
				}
			} catch (Exception e) {
			}
		}
		_return = _sb.toString();

		return _return;
	}

	/**
	 * Método para tratar o Xml desejado
	 * 
	 * @param _xml
	 * @return UfList recuperado do XML
	 */
	private UfList unmarshallUFXml(String _xml){

		// Returns null on parse or validation errors; only these two Castor exceptions are caught
		// and logged at debug level.
		try{

			InputSource s = new InputSource(new StringReader(_xml));
			s.setEncoding(DEFAULT_ENCODING);

			return (UfList) Unmarshaller.unmarshal(UfList.class, s);

		} catch (MarshalException e) {
			ILogManager _logManager = BradescoCommonServiceFactory.getLogManager();
			_logManager.debug(UIUF.class, e.getLocalizedMessage());
		} catch (ValidationException e) {
			ILogManager _logManager = BradescoCommonServiceFactory.getLogManager();
			_logManager.debug(UIUF.class, e.getLocalizedMessage());
		}

		return null;

	}

	/**
	 * Método utilizado para recuperar o conteúdo de um recurso do classpath
	 * 
	 * @param _url
	 * @return conteúdo do recurso
	 */
	public String handleResourceRequest(String _url) {
		String _return = null;

		// Resolved relative to the UIUFRenderer class. A resource that does not exist gives a null
		// URL, and the NullPointerException is caught below as an empty result.
		URL url = UIUFRenderer.class.getResource(_url);
		URLConnection conn = null;
		InputStream is = null;
		BufferedReader _bufReader = null;

		StringBuffer _sb = new StringBuffer("");
		try {
			conn = url.openConnection();
			// Disables URL caching so the resource is read fresh on each load; repeat reads are
			// avoided by the ufCache instead.
			conn.setUseCaches(false);
			is = conn.getInputStream();
			_bufReader = new BufferedReader(new InputStreamReader( is, DEFAULT_ENCODING_INTEGRAL_NAME ));
			String line = "";
			while((line = _bufReader.readLine()) != null){
				_sb.append(line);
			}
		} catch (Exception e) {
			_sb = new StringBuffer("");
		} finally {
			url = null;
			conn = null;
			is = null;
			_bufReader = null;
		}
		_return = _sb.toString();

		return _return;
	}

	/**
	 * Método para recuperar o valor do UfItem
	 *  <code>UfItem</code>
	 * @return o valor de value do componente, de acordo com o UfItem
	 */
	@Override
	public UfItem getValue() {
		// A value binding, when present, takes priority and overwrites the local field on every
		// read.
		ValueBinding vb = getValueBinding("value");
		if (vb != null) {
			value = (UfItem) vb.getValue(getFacesContext());
		}
		return value;
	}

	/**
	 * Método para alterar o valor do UfItem
	 * 
	 * @param newValue
	 *            Valor a ser atribuído ao elemento de UfItem.
	 */
	public void setValue(Object newValue) {
		// Overrides UIOutput.setValue, which UIInput.validate calls with the converted UfItem, so
		// getValue reads what validation stored; the local value also goes to the model.
		this.value = (UfItem) newValue;
		super.setValue(newValue);
	}

	/**
	 * Recupera o valor do atributo country.
	 *
	 * @return country Valor de country atualmente.
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * Altera o valor do atributo country.
	 *
	 * @param newValue Novo valor de country.
	 */
	public void setCountry(String newValue) {
		this.country = newValue;
	}

	/**
	 * Recupera o valor do atributo useCache.
	 *
	 * @return useCache Valor de useCache atualmente.
	 */
	public Boolean getUseCache() {
		return useCache;
	}

	/**
	 * Altera o valor do atributo useCache.
	 *
	 * @param newValue Novo valor de useCache.
	 */
	public void setUseCache(Boolean newValue) {
		this.useCache = newValue;
	}

	/**
	 * Recupera o valor do atributo saveOnCache.
	 *
	 * @return saveOnCache Valor de saveOnCache atualmente.
	 */
	public Boolean getSaveOnCache() {
		return saveOnCache;
	}

	/**
	 * Altera o valor do atributo saveOnCache.
	 *
	 * @param newValue Novo valor de saveOnCache.
	 */
	public void setSaveOnCache(Boolean newValue) {
		this.saveOnCache = newValue;
	}

	/**
	 * Recupera o valor do atributo ufXml.
	 *
	 * @return ufXml Valor de ufXml atualmente.
	 */
	public String getUfXml() {
		return ufXml;
	}

	/**
	 * Altera o valor do atributo ufXml.
	 *
	 * @param newValue Novo valor de ufXml.
	 */
	public void setUfXml(String newValue) {
		this.ufXml = newValue;
	}

	/**
	 * Recupera o valor do atributo oninputkeyup.
	 *
	 * @return oninputkeyup Valor de oninputkeyup atualmente.
	 */
	public String getOninputkeyup() {
		return oninputkeyup;
	}

	/**
	 * Altera o valor do atributo oninputkeyup.
	 *
	 * @param newValue Novo valor de oninputkeyup.
	 */
	public void setOninputkeyup(String newValue) {
		this.oninputkeyup = newValue;
	}

	/**
	 * Recupera o valor do atributo oninputkeypress.
	 *
	 * @return oninputkeypress Valor de oninputkeypress atualmente.
	 */
	public String getOninputkeypress() {
		return oninputkeypress;
	}

	/**
	 * Altera o valor do atributo oninputkeypress.
	 *
	 * @param newValue Novo valor de oninputkeypress.
	 */
	public void setOninputkeypress(String newValue) {
		this.oninputkeypress = newValue;
	}

	/**
	 * Recupera o valor do atributo oninputblur.
	 *
	 * @return oninputblur Valor de oninputblur atualmente.
	 */
	public String getOninputblur() {
		return oninputblur;
	}

	/**
	 * Altera o valor do atributo oninputblur.
	 *
	 * @param newValue Novo valor de oninputblur.
	 */
	public void setOninputblur(String newValue) {
		this.oninputblur = newValue;
	}

	/**
	 * Recupera o valor do atributo oninputchange.
	 *
	 * @return oninputchange Valor de oninputchange atualmente.
	 */
	public String getOninputchange() {
		return oninputchange;
	}

	/**
	 * Altera o valor do atributo oninputchange.
	 *
	 * @param newValue Novo valor de oninputchange.
	 */
	public void setOninputchange(String newValue) {
		this.oninputchange = newValue;
	}

	/**
	 * Recupera o valor do atributo disabled.
	 *
	 * @return disabled Valor de disabled atualmente.
	 */
	public Boolean getDisabled() {
		return disabled;
	}

	/**
	 * Altera o valor do atributo disabled.
	 *
	 * @param newValue Novo valor de disabled.
	 */
	public void setDisabled(Boolean newValue) {
		this.disabled = newValue;
	}

	/**
	 * Recupera o valor do atributo label.
	 *
	 * @return label Valor de label atualmente.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Altera o valor do atributo label.
	 *
	 * @param newValue Novo valor de label.
	 */
	public void setLabel(String newValue) {
		this.label = newValue;
	}

	/**
	 * Recupera o valor do atributo tabindex.
	 *
	 * @return tabindex Valor de tabindex atualmente.
	 */
	public String getTabindex() {
		return tabindex;
	}

	/**
	 * Altera o valor do atributo tabindex.
	 *
	 * @param value Novo valor de tabindex.
	 */
	public void setTabindex(String value) {
		this.tabindex = value;
	}

}
