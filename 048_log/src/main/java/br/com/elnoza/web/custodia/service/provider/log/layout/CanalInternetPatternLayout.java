/*
 * Builds the conversion pattern for a log layout by joining a common prefix with several
 * configurable segments, and parses it with CanalInternetParser so that custom conversion
 * characters can resolve to configured converters. The event group picks the tail. Group 1 appends
 * the navigation segment, and every other or unparsable group appends the business and specific
 * segments. setEventGroup and each segment setter pass the rebuilt pattern to
 * setConversionPattern, so the active pattern stays in step with the fields. Null arguments leave
 * a segment unchanged.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

import br.com.elnoza.web.aq.application.log.impl.layout.BradescoPatternLayout;

import org.apache.log4j.helpers.PatternParser;

public class CanalInternetPatternLayout extends BradescoPatternLayout {

	
    /**
     * Event group codes, compared against the superclass event group after parsing it as an int;
     * only GRUPO_EVENTO_NAVEGACAO changes which segments getCommonLayoutPattern appends.
     */
    public static final int GRUPO_EVENTO_ERRO = 0;

    public static final int GRUPO_EVENTO_NAVEGACAO = 1;

    public static final int GRUPO_EVENTO_NEGOCIO = 2;

    private String segmentoParteObrigatoriaLayoutPattern;
    
    private String segmentoCamposOpcionaisTamFixoLayoutPattern;
    
    private String segmentoCamposOpcionaisTamVariavelLayoutPattern;

    private String logNegociosLayoutPattern;

    private String logNavegacaoLayoutPattern;

    private String logEspecificoLayoutPattern;

    public static final String DEFAULT_LAYOUT_SEG_OBRIGATORIO = "%T%C";
    
    public static final String DEFAULT_LAYOUT_SEG_OPCIONAIS_TAM_FIXO = "%F%g%M%O%D%Z%V%c%E%P%a%u%o%f%l%X%e%r%i%j%w";

    public static final String DEFAULT_LAYOUT_SEG_OPCIONAIS_TAM_VARIAVEL = "%x%y";

    public static final String DEFAULT_LAYOUT_SEG_LOG_NEGOCIOS = "%(%)%{%}%b%s%L%R%h%k";
    
    public static final String DEFAULT_LAYOUT_SEG_LOG_NAVEGACAO = "%Y%Q%W";
    
    public static final String DEFAULT_LAYOUT_SEG_LOG_ESPECIFICO = "%v";

    /**
     * Tab-separated prefix: the date in the given format, the level left-aligned in five columns,
     * then four further conversions. The constructor hands it to the superclass as the common
     * pattern.
     */
    public static final String DEFAULT_LAYOUT_COMUM_CANAL_INTERNET = "%d{yyyy-MM-dd-HH.mm.ss.SSSSSS}\t%-5p\t%S\t%N\t%I\t%q";
    
    
    public CanalInternetPatternLayout() {
    	setCommonLayoutPattern(DEFAULT_LAYOUT_COMUM_CANAL_INTERNET);
    	
    	// Every segment is assigned before the final setConversionPattern call because
    	// getCommonLayoutPattern reads them all; a field left null would be appended as the text
    	// null.
    	segmentoParteObrigatoriaLayoutPattern = DEFAULT_LAYOUT_SEG_OBRIGATORIO;
    	segmentoCamposOpcionaisTamFixoLayoutPattern = DEFAULT_LAYOUT_SEG_OPCIONAIS_TAM_FIXO;
    	segmentoCamposOpcionaisTamVariavelLayoutPattern = DEFAULT_LAYOUT_SEG_OPCIONAIS_TAM_VARIAVEL;
    	logNegociosLayoutPattern = DEFAULT_LAYOUT_SEG_LOG_NEGOCIOS;
    	logNavegacaoLayoutPattern = DEFAULT_LAYOUT_SEG_LOG_NAVEGACAO;
    	logEspecificoLayoutPattern = DEFAULT_LAYOUT_SEG_LOG_ESPECIFICO;

    	super.setConversionPattern(getCommonLayoutPattern());
    }
    
    public void setEventGroup(String pEventGroup)
    {
    	super.setEventGroup(pEventGroup);
    	
    	// Rebuilds the pattern because the event group decides between the navigation segment and
    	// the business plus specific segments.
    	super.setConversionPattern(getCommonLayoutPattern());    	
    }
    
    public String getLogEspecificoLayoutPattern() {
		return logEspecificoLayoutPattern;
	}

	public void setLogEspecificoLayoutPattern( String pLogEspecificoLayoutPattern ) {
		// A null argument is ignored, keeping both the current segment and the current conversion
		// pattern; the same applies to every segment setter below.
		if(pLogEspecificoLayoutPattern != null){
			logEspecificoLayoutPattern = pLogEspecificoLayoutPattern;
	    	
	    	super.setConversionPattern(getCommonLayoutPattern());    	
		}
	}

	public String getLogNavegacaoLayoutPattern() {
		return logNavegacaoLayoutPattern;
	}

	public void setLogNavegacaoLayoutPattern( String pLogNavegacaoLayoutPattern ) {
		if(pLogNavegacaoLayoutPattern != null){
			logNavegacaoLayoutPattern = pLogNavegacaoLayoutPattern;
	    	
	    	super.setConversionPattern(getCommonLayoutPattern());    	
		}
	}

	public String getLogNegociosLayoutPattern() {	
		return logNegociosLayoutPattern;
	}

	public void setLogNegociosLayoutPattern( String pLogNegociosLayoutPattern ) {
		if(pLogNegociosLayoutPattern != null){
			logNegociosLayoutPattern = pLogNegociosLayoutPattern;
	    	
	    	super.setConversionPattern(getCommonLayoutPattern());    	
		}
	}

	public String getSegmentoCamposOpcionaisTamFixoLayoutPattern() {
		return segmentoCamposOpcionaisTamFixoLayoutPattern;
	}
	
	/**
	 * Example: an event group of "1" gives true. For "2", the value parses but is not 1, so the
	 * result is false. For "abc" or null, parseInt throws, so the result is also false. Both of
	 * those cases get the business layout.
	 */
	private boolean isLogNavegacao() {
		boolean retorno = false;
		
		try {
			int eventoGrupo = Integer.parseInt(super.getEventGroup());
			
			if (eventoGrupo == GRUPO_EVENTO_NAVEGACAO) retorno = true;
		} catch (Exception ex) {
			retorno = false;
		}
		
		return retorno;
	}

	public void setSegmentoCamposOpcionaisTamFixoLayoutPattern( String pSegmentoCamposOpcionaisTamFixoLayoutPattern ) {
		if(pSegmentoCamposOpcionaisTamFixoLayoutPattern != null){
			segmentoCamposOpcionaisTamFixoLayoutPattern = pSegmentoCamposOpcionaisTamFixoLayoutPattern;
	    	
	    	super.setConversionPattern(getCommonLayoutPattern());    	
		}
	}

	public String getSegmentoCamposOpcionaisTamVariavelLayoutPattern() {
		return segmentoCamposOpcionaisTamVariavelLayoutPattern;
	}

	public void setSegmentoCamposOpcionaisTamVariavelLayoutPattern(String pSegmentoCamposOpcionaisTamVariavelLayoutPattern ) {
		if(pSegmentoCamposOpcionaisTamVariavelLayoutPattern != null){
			segmentoCamposOpcionaisTamVariavelLayoutPattern = pSegmentoCamposOpcionaisTamVariavelLayoutPattern;
	    	
	    	super.setConversionPattern(getCommonLayoutPattern());    	
		}
	}

	public String getSegmentoParteObrigatoriaLayoutPattern() {
		return segmentoParteObrigatoriaLayoutPattern;
	}

	public void setSegmentoParteObrigatoriaLayoutPattern( String pSegmentoParteObrigatoriaLayoutPattern ) {
		if(pSegmentoParteObrigatoriaLayoutPattern != null){
			segmentoParteObrigatoriaLayoutPattern = pSegmentoParteObrigatoriaLayoutPattern;
	    	
	    	super.setConversionPattern(getCommonLayoutPattern());    	
		}
	}

	/**
	 * Ignores the pattern argument and parses what the inherited getCompleteLayoutPattern returns,
	 * so the CanalInternetParser character map applies to that string.
	 */
	protected PatternParser createPatternParser(String pattern) {
		return new CanalInternetParser(getCompleteLayoutPattern());
	}

	/**
	 * Example with the defaults and group 1: the superclass common pattern, then %T%C, the
	 * fixed-size optional segment, %x%y and %Y%Q%W. With any other group, the tail is
	 * %(%)%{%}%b%s%L%R%h%k followed by %v.
	 */
	public String getCommonLayoutPattern() {
		StringBuffer layoutPattern = new StringBuffer();
		
		layoutPattern.append( super.getCommonLayoutPattern() );
		layoutPattern.append( getSegmentoParteObrigatoriaLayoutPattern() );
		layoutPattern.append( getSegmentoCamposOpcionaisTamFixoLayoutPattern() );
		layoutPattern.append( getSegmentoCamposOpcionaisTamVariavelLayoutPattern() );
		
		if( isLogNavegacao() ) {
			layoutPattern.append( getLogNavegacaoLayoutPattern() );
		} else {
			layoutPattern.append( getLogNegociosLayoutPattern() );
			layoutPattern.append( getLogEspecificoLayoutPattern() );
		}
		
		return layoutPattern.toString();
	} 
}
