/*
 * Log4j appender that turns each logging event into a GLOG event and writes it through the Log
 * obtained from LogFactory. append picks the path by message type: a DefaultLogData is mapped
 * field by field, an EventoErroTecnicoTO is sent as it is, and any other message is first wrapped
 * into a DefaultLogData built from the event's level, throwable and logger name. Mapping fills
 * fixed-width traceability and parameter fields, then hands the result to a customizer class named
 * in the GLOG properties. Mapping and send failures are reported through GlogConfiguration's log
 * instead of reaching the caller.
 */
package br.com.elnoza.web.aq.application.log.glog;

import br.com.elnoza.glog.interfaceusuario.EventoBaseTO;
import br.com.elnoza.glog.interfaceusuario.EventoErroTecnicoTO;
import br.com.elnoza.glog.interfaceusuario.EventoTO;
import br.com.elnoza.glog.interfaceusuario.Log;
import br.com.elnoza.glog.interfaceusuario.LogFactory;
import br.com.elnoza.glog.interfaceusuario.RetornoTO;
import br.com.elnoza.web.aq.application.log.glog.bean.DefaultEventoTO;
import br.com.elnoza.web.aq.application.log.glog.bean.DefaultLogData;
import br.com.elnoza.web.aq.application.log.impl.BradescoAbstractAppender;
import br.com.elnoza.web.aq.application.util.ObjectUtils;
import br.com.elnoza.web.aq.application.util.PropertiesChooser;
import br.com.elnoza.web.aq.application.util.StringUtils;

import org.apache.log4j.spi.LoggingEvent;

/**
 * 
 * Appender which provides GLOG API resources
 *
 */
public class GlogAppender extends BradescoAbstractAppender {
	
    /** Constant for ConfigurationGlog. */
    private static final GlogConfiguration glogConfiguration = GlogConfiguration.getInstance();
    
    /** The GLOG properties. */
    private PropertiesChooser glogProperties = null;
    
	/**
	 * Constructor of this class
	 */
	public GlogAppender() {
	    // The setters below write into the object returned here, including the customizer key that
	    // getEventTO reads on every event.
	    glogProperties = glogConfiguration.getGlogProperties();
	}
	
	/* (non-Javadoc)
	 * @see org.apache.log4j.AppenderSkeleton#append(org.apache.log4j.spi.LoggingEvent)
	 */
	@Override
	protected void append(final LoggingEvent event) {

	    Object eventoTO = null;

	    if (event == null) {
            return;
        }

	    try {
	        // DefaultLogData is mapped directly, and EventoErroTecnicoTO skips mapping. Any other
	        // message, including a plain string or a null message, goes through loadLogData and
	        // then the same mapping.
	        if (event.getMessage() instanceof DefaultLogData) {
	            eventoTO = getEventTO((DefaultLogData) event.getMessage());
	        } else if (event.getMessage() instanceof EventoErroTecnicoTO) {
	            eventoTO = (EventoErroTecnicoTO) event.getMessage();
	        } else {
	            eventoTO = getEventTo(event);
	        }
        } catch (Throwable t) {
            // On failure eventoTO stays null and is still passed on; the resulting error is caught and
            // logged inside saveGlogRegistry.
            glogConfiguration.log("Erro durante a criação do bean do GLOG", t);
        }

	    saveGlogRegistry((EventoBaseTO) eventoTO);
	}

	/* (non-Javadoc)
     * @see org.apache.log4j.Appender#close()
     */
    public void close() {
    }
    
    /**
     * Returns null for null data; otherwise it copies each DefaultLogData field into a new
     * DefaultEventoTO. Exceptions from the mapping, such as Integer.parseInt rejecting a
     * non-numeric channel code, are not caught here and reach the catch in append.
     */
    public DefaultEventoTO getEventTO(DefaultLogData data) {
        DefaultEventoTO evento = null;
        
        if (ObjectUtils.isNull(data)) {
            return null;
        }
        
        evento = new DefaultEventoTO();
        
        evento.setCodigoCanal(Integer.parseInt(data.getChannelCode()));
        evento.setCodigoCentroCusto(data.getCostCenter());
        evento.setCodigoDependencia(data.getDependenceCode());
        evento.setCodigoEmpresa(data.getEnterpriseCode());
        evento.setCodigoEventoMensagem(data.getErrorCode());
        evento.setCodigoExtensaoDependencia(data.getDependenceExtensionCode());
        evento.setCodigoGrupoEvento(data.getEventGroupCode());
        evento.setCodigoIdentificadorPeriferico(data.getPeripheralCode());
        evento.setCodigoLogLogico(data.getLogicLogCode());
        evento.setCodigoUsuario(data.getUserCode());
        evento.setCodigoUsuarioAutorizante(data.getAutorizingUserCode());
        // The operation id is cut to its first 40 characters, so a 50-character id keeps
        // characters 0 to 39. getOperationId must be non-null here.
        if (data.getOperationId().length() > 40) {
            evento.setNumeroUnicoOperacao(data.getOperationId().substring(0, 40));
        } else {
            evento.setNumeroUnicoOperacao(data.getOperationId());
        }
        evento.setTipoUsuario(data.getUserType());
        evento.setTipoUsuarioAutorizante(data.getAutorizingUserType());
        evento.setExcecaoGerada(data.getThrowable());
        evento.setAreaDump(data.getDumpArea());
        evento.setTipoDump(data.getDumpType());
        
        // Both helpers fill their fields before the customizer runs, so a customizer sees those
        // values and may override them.
        generateBusinessRastreability(data, evento);
        
        setGeneralParameters(data, evento);
        
        // informado para que possa ser aplicado ações especificas para cada
        // aplicação.
        EventToCustomizer customizer = null;
        // The customizer class is loaded and instantiated through its no-argument constructor on
        // every call, so each event gets a new instance. Any Exception, such as a missing class or
        // one that is not an EventToCustomizer, is logged and the pass-through default is used.
        if (glogProperties.containsKey(GlogConstants.GLOG_CUSTOMIZER.getKey())) {
            try {
                customizer = (EventToCustomizer) Class.forName(glogProperties.getProperty(GlogConstants.GLOG_CUSTOMIZER.getKey())).newInstance();
            } catch (Exception e) {
                glogConfiguration
                        .log("Não foi possível utilizar o customizador parametrizado no log4j-catalog.xml", e);
                customizer = new DefaultEventToCustomizer();
            }
        } else {
            customizer = new DefaultEventToCustomizer();
        }
        // The customizer's return value replaces the event, so whatever it returns is what gets
        // sent.
        evento = customizer.customize(evento);
        
        return evento;
    }

	/**
	 * Builds the business traceability field from error code, application and channel name, passed
	 * to rpadTrunc with widths 8, 15 and 12 and followed by five spaces. When each part fills its
	 * width, the field is 8 + 15 + 12 + 5 = 40 characters.
	 */
	private void generateBusinessRastreability(DefaultLogData data, DefaultEventoTO evento) {
		
		String errorCode, application, channelName;
	    errorCode = StringUtils.rpadTrunc(data.getErrorCode(), 8, ' ');
	    application = StringUtils.rpadTrunc(data.getApplication(), 15, ' ');
	    channelName = StringUtils.rpadTrunc(data.getChannelName(), 12, ' ');
	
	    String rastreability = String.format("%s%s%s     ", errorCode, application, channelName);
	    evento.setCampoRastreabilidadeNegocio(rastreability);
	    
	}
	
	/**
	 * Routes an arbitrary log4j event through the same mapping used for DefaultLogData messages.
	 */
	private EventoBaseTO getEventTo(LoggingEvent event) {
	    return getEventTO(loadLogData(event));
	}
	
	/**
	 * Only the message, the level, the class name and, with a throwable, the dump fields are set
	 * here. The other fields keep whatever a new DefaultLogData holds, and getEventTO maps them as
	 * they are.
	 */
	private DefaultLogData loadLogData(LoggingEvent event) {
	    
	    DefaultLogData logData = new DefaultLogData();
	    logData.setMessage(event.getMessage());
	    logData.setLevel(event.getLevel().toString());
	    
	    String loggerName = event.getLoggerName();
	    
	    // With a throwable, the logger name is replaced by the place where the exception arose,
	    // the stack trace becomes the dump area and the dump type is set to StackTrace.
	    if (ObjectUtils.isNotNull(event.getThrowableInformation())) {
	        logData.setThrowable(ObjectUtils.getCauseOrSelf(event.getThrowableInformation().getThrowable()));
	        logData.setDumpArea(ObjectUtils.stackTraceToString(logData.getThrowable()));
	        loggerName = getExceptionOriginPlace(logData.getThrowable());
	        logData.setDumpType("StackTrace");
	    }
	    
	    logData.setClassName(loggerName);
	    
	    return logData;
	}
  
	
    /* (non-Javadoc)
     * @see org.apache.log4j.Appender#requiresLayout()
     */
    public boolean requiresLayout() {
        // No layout is needed because the event's message object is mapped into fields rather than
        // formatted to text.
        return false;
    }


    /**
     * Método #saveGlogRegistry Grava o resgistro no GLOG
     *
     * @param eventoTO O registro a ser gravado
     */
    private void saveGlogRegistry(EventoBaseTO eventoTO) {
        // Every Throwable is caught here, so a failed send never propagates into the log4j caller.
        // An original exception reported inside the RetornoTO is rethrown only so that this same
        // catch logs it.
        try {
            RetornoTO ret;
            glogConfiguration.log(String.format("Enviando ao GLOG: (%s)", eventoTO));
            ret = sendToGLog(eventoTO);
            glogConfiguration.log(String.format("Código de Retorno: (%s\t%s)", ret.getReturnCode(),
                    ret.getReasonCode()));
            
            if (ObjectUtils.isNotNull(ret.getExcecaoOriginal())) {
                throw ret.getExcecaoOriginal();
            }
        } catch (Throwable ex) {
            glogConfiguration.log("Erro ao gravar na fila do Glog: ", ex);
        }
        
    }
    
    /**
     * 
     * @param eventoTO objeto a ser gravado no GLOG
     * @return o retorno da api
     */
    private RetornoTO sendToGLog(EventoBaseTO eventoTO) {
        Log log = LogFactory.getLog(GlogAppender.class);
        
        // EventoTO instances use that overload. Anything else, including a null event, is cast to
        // EventoErroTecnicoTO through Object and sent through the other overload.
        if (eventoTO instanceof EventoTO) {
            return log.gravarEvento((EventoTO) eventoTO);
        } 
        return log.gravarEvento((EventoErroTecnicoTO) (Object) eventoTO);
    }

    /**
     * @param centroDeCusto O centroDeCusto a ser configurado.
     */
    public void setCentroDeCusto(String centroDeCusto) {
        // Each setter stores its value under a GlogConstants key in glogProperties, and log4j can
        // call these as JavaBean appender options during configuration.
        glogProperties.setProperty(GlogConstants.GLOG_COST_CENTER.getKey(), centroDeCusto);
    }
    
    /**
     * @param codigoCanal O codigoCanal a ser configurado.
     */
    public void setCodigoCanal(String codigoCanal) {
        glogProperties.setProperty(GlogConstants.GLOG_CHANNEL_CODE.getKey(), codigoCanal);
    }
    
    /**
     * @param codigoDaEmpresa O codigoDaEmpresa a ser configurado.
     */
    public void setCodigoDaEmpresa(String codigoDaEmpresa) {
        glogProperties.setProperty(GlogConstants.GLOG_ENTERPRISE_CODE.getKey(), codigoDaEmpresa);
    }
    
    /**
     * @param codigoDeDependencia O codigoDeDependencia a ser configurado.
     */
    public void setCodigoDeDependencia(String codigoDeDependencia) {
        glogProperties.setProperty(GlogConstants.GLOG_DEPENDENCE_CODE.getKey(), codigoDeDependencia);
    }
    
    /**
     * @param codigoDeExtensaoDeDependencia O codigoDeExtensaoDeDependencia a ser configurado.
     */
    public void setCodigoDeExtensaoDeDependencia(String codigoDeExtensaoDeDependencia) {
        glogProperties.setProperty(GlogConstants.GLOG_DEPENDENCE_EXTENSION_CODE.getKey(), codigoDeExtensaoDeDependencia);
    }
    
    /**
     * @param codigoGrupoEvento O codigoGrupoEvento a ser configurado.
     */
    public void setCodigoGrupoEvento(String codigoGrupoEvento) {
        glogProperties.setProperty(GlogConstants.GLOG_EVENT_GROUP_CODE.getKey(), codigoGrupoEvento);
    }
    
    /**
     * @param codigoLogLogico O codigoLogLogico a ser configurado.
     */
    public void setCodigoLogLogico(String codigoLogLogico) {
        glogProperties.setProperty(GlogConstants.GLOG_LOGIC_LOG_CODE.getKey(), codigoLogLogico);
    }
    
    /**
     * @param codigoOperacao O codigoOperacao a ser configurado.
     */
    public void setCodigoOperacao(String codigoOperacao) {
        glogProperties.setProperty(GlogConstants.GLOG_OPERATION_ID.getKey(), codigoOperacao);
    }
    
    /**
     * @param codigoPeriferico O codigoPeriferico a ser configurado.
     */
    public void setCodigoPeriferico(String codigoPeriferico) {
        glogProperties.setProperty(GlogConstants.GLOG_PERIPHERAL_ID.getKey(), codigoPeriferico);
    }
    
    /**
     * @param codigoUsuario O codigoUsuario a ser configurado.
     */
    public void setCodigoUsuario(String codigoUsuario) {
        glogProperties.setProperty(GlogConstants.GLOG_USER_CODE.getKey(), codigoUsuario);
    }
    
    /**
     * @param codigoUsuarioAutorizante O codigoUsuarioAutorizante a ser configurado.
     */
    public void setCodigoUsuarioAutorizante(String codigoUsuarioAutorizante) {
        glogProperties.setProperty(GlogConstants.GLOG_AUTHORIZE_USER_CODE.getKey(), codigoUsuarioAutorizante);
    }
    
    /**
     * Builds the four GLOG parameters in fixed order: application at width 40, channel name at
     * width 8, then caller and message. These widths differ from the 15 and 12 used for the same
     * values in the traceability field.
     */
    private void setGeneralParameters(DefaultLogData data, DefaultEventoTO evento) {
        String nomeAplicacao, nomeCanal, message, caller;

        nomeAplicacao = StringUtils.rpadTrunc(data.getApplication(), 40, ' ');
        nomeCanal = StringUtils.rpadTrunc(data.getChannelName(), 8, ' ');
        message = getMessageToLog(data);
        caller = getCaller(data);

        evento.setColecaoParametros(new String[] { nomeAplicacao, 
                                                   nomeCanal,
                                                   caller,
                                                   message });
    }
    
    private String getCaller(DefaultLogData data) {
        // Without a throwable, the caller is the class name, which loadLogData set to the logger
        // name. With a throwable, it is recomputed from the throwable's first stack frame.
        if (data.getThrowable() == null) {
            return StringUtils.rpadTrunc(data.getClassName(), 120, ' ');
        }
        return getExceptionOriginPlace(data.getThrowable());
    }
    
    private String getMessageToLog(DefaultLogData data) {
        // When a throwable is present and the message is null, the throwable's own message is
        // used. That message is not passed through rpadTrunc, so it is not cut to 120.
        if (ObjectUtils.isNotNull(data.getThrowable()) && ObjectUtils.isNull(data.getMessage())) {
            return data.getThrowable().getMessage();
        }
        return StringUtils.rpadTrunc(data.getMessage(), 120, ' ');
    }
    
    private String getExceptionOriginPlace (Throwable t) {
        // A throwable with an empty stack trace is placed by its class name alone.
        if (t.getStackTrace().length == 0) {
            return StringUtils.rpadTrunc(t.getClass().getName(), 120, ' ');
        }
        StackTraceElement target = t.getStackTrace()[0];
        String place = String.format("%s.%s()[%s:%d]", target.getClassName(), target.getMethodName(), target.getFileName(), target.getLineNumber());
        return StringUtils.rpadTrunc(place, 120, ' ');
    }

    /**
     * @param nomeCanal O nomeCanal a ser configurado.
     */
    public void setNomeCanal(String nomeCanal) {
        glogProperties.setProperty(GlogConstants.GLOG_CHANNEL_NAME.getKey(), nomeCanal);
    }

    /**
     * @param tipoUsuario O tipoUsuario a ser configurado.
     */
    public void setTipoUsuario(String tipoUsuario) {
        glogProperties.setProperty(GlogConstants.GLOG_USER_TYPE.getKey(), tipoUsuario);
    }

    /**
     * @param tipoUsuarioAutorizante O tipoUsuarioAutorizante a ser configurado.
     */
    public void setTipoUsuarioAutorizante(String tipoUsuarioAutorizante) {
        glogProperties.setProperty(GlogConstants.GLOG_AUTHORIZE_USER_TYPE.getKey(), tipoUsuarioAutorizante);
    }

    /**
     * @param aplicacao O aplicacao a ser configurado.
     */
    public void setAplicacao(String aplicacao) {
        glogProperties.setProperty(GlogConstants.GLOG_APPLICATION.getKey(), aplicacao);
    }

    /**
     * @param customizer O customizer a ser configurado.
     */
    public void setCustomizer(String customizer) {
        glogProperties.setProperty(GlogConstants.GLOG_CUSTOMIZER.getKey(), customizer);
    }
	
	public void setFile(String filename) {
	    glogProperties.setProperty(GlogConstants.GLOG_LOGFILE.getKey(), filename);
	}

}
