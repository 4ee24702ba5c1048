/*
 * Parses one log configuration XML file with JDOM into three collections: global parameters,
 * navigation entries keyed by action, and classes with their methods and parameters. carrega reads
 * the root's global, navegacao and classe children in that order. It builds ParametroLog objects
 * through the recursive leParametros and then runs checaConfiguracao. A malformed file, an unknown
 * parameter type or a FIXO parameter without content aborts the load with an exception naming the
 * file.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

import java.io.File;
import java.util.Collection;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;


public class Log {

    /**
     * Parameters from the children of every global element.
     */
    private Collection<ParametroLog> global;

    /**
     * One entry per navegacao element, in document order.
     */
    private Collection<NavegacaoLog> navegacao;

    private Collection<ClasseLog> classe;

    /**
     * Prefix of every load error; the file name and the reason are appended.
     */
    private static final String ERRO = "Erro na carga do arquivo de configuracao de log ";

    private static final String ORDEM = "ordem";

    private static final String MASCARA = "mascara";

    private static final String NOME = "nome";

    private static final String ERROBLOQUEIO = "errobloqueio";

    private static final String ENTRADA = "entrada";

    private static final String CONDICAOLOG = "condicaolog";
    
    private static final String FORMATAEX = "formataex";

    private static final String TIPO = "tipo";

    private static final String TIPO_VETOR = "VETOR";
    
    private static final String NAVEGACAO = "navegacao";

    public Collection<ClasseLog> getClasse() {
        return classe;
    }

    public void setClasse(Collection<ClasseLog> classe) {
        this.classe = classe;
    }

    /**
     * Requires the class collection to be set, then lets each ClasseLog check itself; carrega
     * always sets a collection, possibly empty.
     */
    public void checaConfiguracao() throws Exception {
    	if (this.classe == null) {
    		throw new Exception("Log não configurado corretamente. "+
				"A definicao de uma Classe e obrigatoria.");
    	}    	
        
        if (this.classe != null) {
            for (ClasseLog cl : classe) {
                cl.checaConfiguracao();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void carrega(final File f) throws Exception {
        Document doc = null;
        final SAXBuilder builder = new SAXBuilder();
        // external entities are never resolved while reading the configuration
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        try {
            // A file that cannot be parsed is rethrown with only the file name, without the
            // parser's message.
            doc = builder.build(f);
        }
        catch (final Exception e) {
            throw new Exception(ERRO + f.getName() + ": O arquivo nao e valido");
        }

        final Element root = doc.getRootElement();

        // A new list is made on each load, so a repeated carrega does not append to the earlier
        // global parameters.
        Vector<ParametroLog> gPar = new Vector<ParametroLog>();
        setGlobal(gPar);

        for (final Object o : root.getChildren("global")) {
            final Element e = (Element)o;
            for (final Object o2 : e.getChildren()) {
                // Children not named parametro are skipped by leParametros.
                leParametros(this.global, (Element)o2, "nada");
            }
        }     
        
        
        Vector<NavegacaoLog> navegacao = new Vector<NavegacaoLog>();
        // Each navegacao element becomes one NavegacaoLog keyed by its action attribute, with
        // paginade and paginapara taken from attributes.
        for (final Object o : root.getChildren("navegacao")) {
        	final Element e = (Element)o;
        	NavegacaoLog nav = new NavegacaoLog(e.getAttributeValue("action"));
        	final Vector<NavegacaoNaoLogarLog> nnlAr = new Vector<NavegacaoNaoLogarLog>();
        	nav.setNaoLogar(nnlAr);
        	
        	final Vector<NavegacaoDadoSensivelLog> ndsAr = new Vector<NavegacaoDadoSensivelLog>();
            nav.setDadoSensivel(ndsAr);
            
        	// First pass: collects naologar and dadoSensivel children by their trimmed text, with
        	// names compared ignoring case.
        	for (final Object o2 : e.getChildren()) {
        		final Element e2 = (Element)o2;
        		
        		if ("naologar".equalsIgnoreCase(e2.getName())) {
        			NavegacaoNaoLogarLog nl = new NavegacaoNaoLogarLog(e2.getTextTrim());
        			
        			nnlAr.add(nl);	
        		}
        		
                if ("dadoSensivel".equalsIgnoreCase(e2.getName())) {
                    NavegacaoDadoSensivelLog ns = new NavegacaoDadoSensivelLog(e2.getTextTrim());
                    
                    ndsAr.add(ns);  
                }
                
        	}
        	
        	final Vector<ParametroLog> parAr = new Vector<ParametroLog>();
            nav.setParametro(parAr);
            
        	// Second pass over the same children: leParametros keeps only parametro elements and
        	// ignores the ones handled above.
        	for (final Object o2 : e.getChildren()) {
                leParametros(parAr, (Element)o2, f.getName());
            }
        	
        	nav.setPaginaDe(e.getAttributeValue("paginade"));
        	nav.setPaginaPara(e.getAttributeValue("paginapara"));
        	
        	navegacao.add(nav);
        } 
        setNavegacao(navegacao);
            
        Vector<ClasseLog> classes = new Vector<ClasseLog>();
        for (final Object o : root.getChildren("classe")) {
            final Element e = (Element)o;
            final ClasseLog cl = new ClasseLog(e.getAttributeValue(NOME));
            classes.add(cl);
            final Vector<MetodoLog> metAr = new Vector<MetodoLog>();
            cl.setMetodo(metAr);

            for (final Object o2 : e.getChildren()) {
                final Element e2 = (Element)o2;

                // Only metodo children, in any letter case, become MetodoLog entries; other
                // children of classe are ignored.
                if ("METODO".equalsIgnoreCase(e2.getName())) {
                    final MetodoLog mt = new MetodoLog(e2.getAttributeValue(NOME));
                    mt.setChamadoPor(e2.getAttributeValue("chamadopor"));

                    // Missing numeric attributes default to 0; a non-numeric value throws
                    // NumberFormatException out of carrega, without the file name.
                    if (e2.getAttributeValue(ERROBLOQUEIO) != null) {
                        mt.setErrobloqueio(Integer.parseInt(e2.getAttributeValue(ERROBLOQUEIO)));
                    } else {
                        mt.setErrobloqueio(0);
                    }

                    if (e2.getAttributeValue(ENTRADA) != null) {
                        mt.setEntrada(Integer.parseInt(e2.getAttributeValue(ENTRADA)));
                    } else {
                        mt.setEntrada(0);
                    }
                    
                    if (e2.getAttributeValue(NAVEGACAO) != null) {
                        mt.setNavegacao(Integer.parseInt(e2.getAttributeValue(NAVEGACAO)));
                    } else {
                        mt.setNavegacao(0);
                    }
                    
                    mt.setCondicaoLog(e2.getAttributeValue(CONDICAOLOG));
                    mt.setFormataEx(e2.getAttributeValue(FORMATAEX));
                    metAr.add(mt);
                    final Vector<ParametroLog> parAr = new Vector<ParametroLog>();
                    mt.setParametro(parAr);

                    for (final Object o3 : e2.getChildren()) {
                        leParametros(parAr, (Element)o3, f.getName());
                    }
                }
            }
        }
        setClasse(classes);
        // Validation runs only after every section is read, so the first bad section found here
        // fails the whole file.
        checaConfiguracao();
    }

    public Collection<ParametroLog> getGlobal() {
        return this.global;
    }

    public void setGlobal(final Collection<ParametroLog> global) {
        this.global = global;
    }

    /**
     * Parses one parametro element into col, recursing for VETOR children; elements with any other
     * name are skipped.
     */
    @SuppressWarnings("unchecked")
    private void leParametros(final Collection<ParametroLog> col, final Element e3, final String nomeArquivo)
    throws Exception {
        if ("PARAMETRO".equalsIgnoreCase(e3.getName())) {
            final ParametroLog par = new ParametroLog();
            // The parameter is added before it is validated, but any exception thrown below aborts
            // the whole carrega.
            col.add(par);
            final String direcaoParametro = e3.getAttributeValue(TIPO);
            // The tipo attribute is matched ignoring case against each TipoLog's toString; no
            // match, or a missing attribute, throws.
            for (ParametroLog.TipoLog tipoLog : ParametroLog.TipoLog.values()) {
                if (tipoLog.toString().equalsIgnoreCase(direcaoParametro)) {
                    par.setTipoLog(tipoLog);
                    break;
                }

            }
            
            if (par.getTipoLog() == null) {
                    throw new Exception(ERRO + nomeArquivo
                    + ": O tipo do parametro deve ser \"entrada\",\"saida\",\"fixo\" ou \"vetor\"");
            }
            par.setFormatador(e3.getAttributeValue("formatador"));
            par.setCampoLog(e3.getAttributeValue("campologfixo"));
            par.setConteudo(e3.getAttributeValue("conteudo"));
            par.setNomeParametro(e3.getAttributeValue(NOME));
            
            String navegacao = e3.getAttributeValue(NAVEGACAO);
            // Only the exact text "1" turns navegacao on; "true" or " 1" leave it off.
            if (navegacao != null && "1".equals(navegacao)){
            	par.setNavegacao(true);
            }
            
            
            // ordem is parsed as a byte, so a value outside -128..127, e.g. "200", throws
            // NumberFormatException.
            if (e3.getAttributeValue(ORDEM) != null) {
                par.setOrdem(Byte
                    .parseByte(e3.getAttributeValue(ORDEM)));
            }
            if (e3.getAttributeValue(MASCARA) != null) {
                par.setMascara(e3.getAttributeValue(MASCARA));
            }
            // A VETOR parameter collects its own parametro children, which may themselves be
            // vectors, to any depth.
            if (TIPO_VETOR.equalsIgnoreCase(e3
                .getAttributeValue(TIPO))) {
                final Vector<ParametroLog> param = new Vector<ParametroLog>();

                for (final Object o4 : e3.getChildren()) {

                    leParametros(param, (Element)o4, nomeArquivo);

                }
                par.setVetor(param);
            }
            // A FIXO parameter must carry conteudo, since that content is the value it logs.
            if ((par.getTipoLog() == ParametroLog.TipoLog.FIXO)
                && (par.getConteudo() == null)) {
                throw new Exception(ERRO + nomeArquivo
                    + ": O tipo do parametro FIXO necessita " +
                    		"receber o atributo CONTEUDO");
            }
        }
    }
    
    public void setNavegacao(Collection<NavegacaoLog> navegacao) {
        this.navegacao = navegacao;
    }

    public Collection<NavegacaoLog> getNavegacao() {
        return navegacao;
    }
}
