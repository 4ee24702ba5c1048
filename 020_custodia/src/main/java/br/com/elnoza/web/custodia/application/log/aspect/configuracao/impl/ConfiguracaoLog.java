/*
 * Loads every log-*.xml file of a configured directory into Log objects and answers lookups over
 * them. It can tell whether a class and method are configured, which method entries apply to a
 * given call, the global parameters of all files, and the navigation entry for an action.
 * setXmlLocation and then init must run before any lookup, since the list and the index start
 * empty. Lookups scan the files in the order the directory listing returned them.
 */
package br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl;

import br.com.elnoza.web.custodia.application.log.aspect.configuracao.IConfiguracaoLog;
import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogCondicional;
import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogCondicionalExt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;


public class ConfiguracaoLog implements IConfiguracaoLog {
    /**
     * One Log per loaded file, kept in listing order.
     */
    private Vector<Log> confAr;

    /**
     * Maps a class name to every configured method name of that class, merged over all files;
     * chamadoPor is not part of the key, so caller-restricted methods count here too.
     */
    private Map<String, Set<String>> classesConf;

    private String xmlLocation;

    public ConfiguracaoLog() {
        super();
        confAr = new Vector<Log>();
        classesConf = new HashMap<String, Set<String>>();
    }

    public String getXmlLocation() {
        return this.xmlLocation;
    }

    public void setXmlLocation(String xmlLocation) {
        this.xmlLocation = xmlLocation;
    }

    public void init() throws Exception {

        // Only names that both start with "log-" and end with ".xml" are loaded, e.g.
        // log-conta.xml but not conta.xml; a file that fails to load aborts init.
        File[] files = new File(xmlLocation).listFiles();
        for (File f : files) {
            if (f.getName().startsWith("log-") && f.getName().endsWith(".xml")) {
                final Log lg = new Log();
                lg.carrega(f);
                this.confAr.add(lg);
                for (ClasseLog cLog : lg.getClasse()) {
                    final String nomeClasse = cLog.getNomeClasse();
                    Set<String> metodos = this.classesConf.get(nomeClasse);

                    // Reuses the set built for an earlier file, so a class appearing in two files
                    // keeps the methods from both.
                    if (metodos == null) {
                        metodos = new HashSet<String>();
                    }
                    for (MetodoLog mLog : cLog.getMetodo()) {
                        metodos.add(mLog.getNomeMetodo());
                    }
                    this.classesConf.put(nomeClasse, metodos);
                }
            }

        }

    }

    @Override
    public boolean isClasseConf(String nomeClasse, String nomeMetodo) {
        boolean retorno = false;

        final Set<String> metodos = this.classesConf.get(nomeClasse);
        if ((metodos != null) && (metodos.contains(nomeMetodo))) {
            retorno = true;
        }

        return retorno;

    }

    /**
     * Gathers the MetodoLog entries matching the call, then drops those whose condition class
     * rejects it.
     */
    @Override
    public Vector<MetodoLog> obtemConfiguracaoClasse(String classe, String metodo, ArrayList<String> callers,
    Object[] args, Object objetoRetorno, Throwable thr ) throws Throwable {
        Vector<MetodoLog> ret = new Vector<MetodoLog>();
        for (Log dl : this.confAr) {
            if (dl.getClasse() != null) {
                for (ClasseLog cl : dl.getClasse()) {
                    if (cl.getNomeClasse().equals(classe)) {
                        for (MetodoLog mt : cl.getMetodo()) {
                            // An entry without chamadoPor matches on method name alone. With
                            // chamadoPor it needs the same method name and a caller equal to it
                            // ignoring case, and a null or empty callers list never matches. E.g.
                            // chamadoPor "SALVAR" with callers [listar, salvar] is added once,
                            // once for each equal caller.
                            if (mt.getChamadoPor() == null) {
                                if (mt.getNomeMetodo().equals(metodo)) {
                                    ret.add(mt);
                                }
                            } else if ((mt.getChamadoPor() != null) && (callers != null) && (callers.size() > 0)) {

                                for (String caller : callers) {
                                    if ((mt.getNomeMetodo().equals(metodo))
                                        && (mt.getChamadoPor().equalsIgnoreCase(caller))) {
                                        ret.add(mt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (ret != null) {

            for (int i = ret.size()-1; i >= 0; i--) {
            	MetodoLog mLog = ret.get(i);
            	// The condition class is created through its no-argument constructor on every
            	// call; failure to load or create it is thrown out of this method.
            	if (mLog.getCondicaoLog() != null) {
            		Object obj = 
            		    Class.forName(mLog.getCondicaoLog()).getConstructor((Class[]) null).
            			    newInstance((Object[]) null);
                    try {
                        // ILogCondicional decides from arguments and return value,
                        // ILogCondicionalExt also from the throwable. A false answer or an
                        // exception from the check drops the entry, and an object implementing
                        // neither interface keeps it.
                        if (ILogCondicional.class.isAssignableFrom(obj.getClass())) {
                            ILogCondicional condicional = (ILogCondicional)obj;
                            if (!condicional.isValido(args, objetoRetorno)){
                                ret.remove(mLog);
                            }
                        } else if (ILogCondicionalExt.class.isAssignableFrom(obj.getClass())) {
                            ILogCondicionalExt condicional = (ILogCondicionalExt)obj;
                            if (!condicional.isValido(args, objetoRetorno, thr)){
                                ret.remove(mLog);
                            }
                            
                        } 
                    } catch (Exception except) {  
                        ret.remove(mLog);
                    }
            	}
            }
        }

        return ret;
    }

    @Override
    public Collection<ParametroLog> obtemConfiguracaoGlobal() {
        // Concatenates the global parameters of each file in file order; equal parameters from
        // different files are all kept.
        Vector<ParametroLog> globalParams = new Vector<ParametroLog>();
        for (Log dl : this.confAr) {

            for (ParametroLog par : dl.getGlobal()) {
                globalParams.add(par);
            }
        }
        return globalParams;
    }
    
    @Override
    public NavegacaoLog obterDadosNavegacao(String action) {
        // The first action equal ignoring case wins, in file order; null when none matches.
        for (Log dl : this.confAr) {
            if (dl.getNavegacao() != null) {
                for (NavegacaoLog nl: dl.getNavegacao()) {
                    if (nl.getAction().equalsIgnoreCase(action)) {
                        return nl;
                    }
                }
            }
        }
        return null;
    }
    
   
}
