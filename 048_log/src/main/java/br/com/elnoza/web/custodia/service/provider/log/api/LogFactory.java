/*
 * Builds one logger per category name and caches it, choosing the implementation from the
 * MODO_GRAVACAO value in that category's own properties file. The general gerlog.properties is
 * loaded once into the static propLog when the class loads, from a directory named in JNDI or else
 * from the classpath. The six-argument iniciaLog reloads it from a given directory instead. Both
 * iniciaLog overloads and excluiCategoriaLista are synchronized on the class, so the shared map
 * listaCategoria is only read or changed under that lock. A logger stays cached until
 * LogAssincronoLocal.destroy removes its name, and the next iniciaLog for that name then builds a
 * new one.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/** Factory competente de criação de objetos do componente de mensagens de log
 */


public class LogFactory {

    /**
     * Maps the upper-cased category name to its ApiLog. It uses raw types, so readers cast on
     * retrieval. An entry is added only after the logger constructor returns, so a constructor
     * failure leaves no entry behind.
     */
    private static HashMap listaCategoria = new HashMap();
    /**
     * General settings passed to every logger built here. Null means loading failed, and the
     * five-argument iniciaLog then rejects every call.
     */
    private static Properties propLog;

    /**
     * Values expected in the category file's MODO_GRAVACAO key: 0 builds a LogAssincrono, 1 builds
     * a LogAssincronoLocal, and any other value is rejected.
     */
    private static final int MODO_ASSINCRONO_REMOTO = 0;
    private static final int MODO_ASSINCRONO_LOCAL = 1;

    // Bloco de inicialização que le o arquivo gerlog.properties
    // uma unica vez, na carga da classe: primeiro via JNDI e,
    // se a consulta JNDI falhar, atraves do classpath.
    static {
        // Starts with an empty set so that a partial load can still be detected and replaced by
        // null in the handlers below.
        propLog = new Properties();
        URL configURL = null;
        String pathConfigFile = null;
        try {
            Context initCtx = new InitialContext();
            Context envCtx = (Context)initCtx.lookup("java:comp/env");
            pathConfigFile = (String)envCtx.lookup("log/propFile");
            // The JNDI value is used as a prefix with no separator added, so it must end in one;
            // for example "/etc/app/" gives "/etc/app/gerlog.properties". A missing file here
            // raises an IOException, which the outer handler reports without trying the classpath.
            // Only a NamingException leads to the classpath.
            propLog.load(new FileInputStream(pathConfigFile+"gerlog.properties"));
        } 
        catch (NamingException ex) {
            System.out.println("N\ufffdo conseguiu ler via jndi:"+ ex.getMessage());
            System.out.println("Tentado atrav\ufffds do classpath...");
            try {
                ClassLoader clod = (LogFactory.class).getClassLoader();                            
                // getResource returns null when the file is not on the classpath. The
                // NullPointerException that openStream then throws falls into the generic catch
                // below and leaves propLog null.
                configURL = clod.getResource("gerlog.properties");
                propLog.load(configURL.openStream());
                System.out.println("Arquivo de configura\ufffd\ufffdo gerlog.properties lido via CLASSPATH...");                 
            }
              catch (java.lang.SecurityException e) {
                       System.out.println("Erro na leitura do arquivo de configuracao. Nao tem permissao para obter o ClassLoader da classe log.c.apis.LogFactory");
                       e.printStackTrace();
                       // Nulling the field makes every later five-argument iniciaLog call fail at
                       // once with ConfigLogException, instead of running with missing keys.
                       propLog = null;
                                            } 
              catch (java.io.IOException e) {
                       // Reached only after getResource found the file, so configURL is non-null
                       // here.
                       System.out.println("Nao e possivel ler o arquivo de configuracao do componente de log da URL : " + configURL.toString());
                       e.printStackTrace();
                       propLog = null;
                                            } 
              catch  (Exception e)          {
                       System.out.println("Nao e possivel ler o arquivo de configuracao do componente de log");
                       e.printStackTrace();
                       propLog = null;
                                            } 
        }
        catch (IOException e) {
            System.out.println("Nao e possivel ler o arquivo de configuracao do componente de log da URL : " + pathConfigFile);
            e.printStackTrace();
            propLog = null;
        } catch  (Exception e) {
            System.out.println("Nao e possivel ler o arquivo de configuracao do componente de log");
            e.printStackTrace();
            propLog = null;
        } 
} // FIM DO INITIALIZER
    
    /** Método construtor da classe LogFactory
     */
    private LogFactory () {
    }

    
/** Método factory para a construção de categoria já cadastrada
 *  Dessa forma, e evitado que uma categoria seja construída mais
 *  de uma vez. Toda categoria é adicionada na lista de categorias
 *  e feito controle através do HashMap
 *
 * @param nomeAplic nome da aplicação que esta utilizando a API ;
 *
 * @param instancia instância/thread que está usando a API (ou tag). Não é obrigatório;
 *
 * @param arquivoCfg nome do arquivo de configuração específico;
 *
 * @param nmCategoria nome da categoria a ser criada;
 *
 * @param codificacao tipo de gravação com codigo ou texto;
 *
 *  @return ApiLog Objeto a ser gravado
 *
 * @exception  ConfigLogException
 * @throws CreateFileLogException
 * @throws CreateControlFileException
 * @throws TransmissorLogException
 */

public static synchronized ApiLog iniciaLog (String nomeAplic, int instancia,
                                   String arquivoCfg, String nmCategoria, int codificacao)
                               throws ConfigLogException,
                                      CreateFileLogException,
                                      CreateControlFileException,
                                      TransmissorLogException
{
    Properties propCategoria = new Properties();
    ApiLog api;
    // Each path that reaches the mode branch has parsed MODO_GRAVACAO, because every failure above
    // throws. This initial value only gives the variable a definite assignment.
    int  modoGravacao = MODO_ASSINCRONO_REMOTO;
    
    // Upper-casing makes the lookup case-insensitive: "acesso" and "Acesso" both map to key
    // "ACESSO". A null name stays null here and is rejected only after the configuration file has
    // been read.
    String categoria = (nmCategoria == null) ? null : nmCategoria.toUpperCase();
    String pathConfigFile = null;

    if (propLog == null)
        throw new ConfigLogException 
                ("Erro ao ler o arquivo de configuracao gerlog.properties");

    // A registered category is returned before any other argument is checked. The arquivoCfg,
    // nomeAplic and codificacao of a repeated call are ignored, and the existing logger keeps its
    // original settings.
    if (listaCategoria.get(categoria) != null) 
        return (ApiLog) listaCategoria.get(categoria);
    // Checked after the cache lookup, so a blank file name only matters when a new category has to
    // be built.
    if (arquivoCfg == null || arquivoCfg.trim().length() == 0)
        throw new ConfigLogException ("Parametro ARQUIVO_CONFIGURACAO INVALIDO");

 /* Le o arquivo de configuracao da categoria via JNDI; se a consulta
    * JNDI falhar, tenta ler atraves do classpath.
    */

       try {
           Context initCtx = new InitialContext();
           Context envCtx = (Context)initCtx.lookup("java:comp/env");
           pathConfigFile = (String)envCtx.lookup("log/propFile");
           // Follows the same prefix rule as gerlog.properties: the JNDI directory followed
           // directly by arquivoCfg as given.
           propCategoria.load(new FileInputStream(pathConfigFile+arquivoCfg));
           String propModoGravacao = propCategoria.getProperty("MODO_GRAVACAO");
           if (propModoGravacao == null || propModoGravacao.length() == 0)
               throw new ConfigLogException
                         ("Parametro MODO_GRAVACAO do arquivo de configuracao nao encontrado");
           // A non-numeric value throws NumberFormatException, which the outer catch at the end of
           // this block turns into ConfigLogException.
           modoGravacao = Integer.parseInt(propModoGravacao);
           if (modoGravacao < 0)
               throw new ConfigLogException ("Parametro MODO_GRAVACAO invalido");
              
           System.out.println("Arquivo de configura\ufffd\ufffdo"+arquivoCfg+" lido via JNDI...");                 
       } 
       catch (NamingException ex) {
           // Only a JNDI failure leads to the classpath. An unreadable file at the JNDI path is
           // reported as an error instead.
           System.out.println("N\ufffdo conseguiu ler via jndi:"+ ex.getMessage());
           System.out.println("Tentado atrav\ufffds do classpath...");
           try {
              ClassLoader clod    = (LogFactory.class).getClassLoader();                            
              URL categoriaURL    = clod.getResource(arquivoCfg);
              // If the resource is absent, categoriaURL is null and openStream throws the
              // NullPointerException that is turned into ConfigLogException below.
              propCategoria.load(categoriaURL.openStream());
              String propModoGravacao = propCategoria.getProperty("MODO_GRAVACAO");
              if (propModoGravacao == null || propModoGravacao.length() == 0)
                 throw new ConfigLogException ("Parametro MODO_GRAVACAO do arquivo de configuracao nao encontrado");

              modoGravacao = Integer.parseInt(propModoGravacao);
              if (modoGravacao < 0)
                  throw new ConfigLogException("Parametro MODO_GRAVACAO invalido");
              }
           catch (NumberFormatException ne) {
                        throw new ConfigLogException ("Parametro MODO_GRAVACAO nao numerico");
                                           } 
           catch (java.lang.SecurityException e) {
                        throw new ConfigLogException ("Erro ao ler o arquivo de configuracao " + 
                                 arquivoCfg + ". Nao tem permissao para obter o ClassLoader da classe log.c.apis.LogFactory");
                                           } 
           catch (java.io.IOException e) {
                        throw new ConfigLogException ("Nao e poss\ufffdvel ler o arquivo de configuracao " + arquivoCfg);
                                           }
           catch (java.lang.NullPointerException npex) {
                        throw new ConfigLogException ("Nao e poss\ufffdvel ler o arquivo de configuracao " + arquivoCfg);
                                                       }  
       }
      catch (NumberFormatException ne) {
                        throw new ConfigLogException ("Parametro MODO_GRAVACAO nao numerico");
                                       } 
      catch (java.lang.SecurityException e) {
                        throw new ConfigLogException ("Erro ao ler o arquivo de configuracao " + 
                                 arquivoCfg + ". Nao tem permissao para obter o ClassLoader da classe log.c.apis.LogFactory");
                                       } 
      catch (java.io.IOException e) {
                        throw new ConfigLogException ("Nao e poss\ufffdvel ler o arquivo de configuracao " + arquivoCfg);
                                       }
      catch (java.lang.NullPointerException npex) {
                        throw new ConfigLogException ("Nao e poss\ufffdvel ler o arquivo de configuracao " + arquivoCfg);
                                                   }  

   /////////FIM DO BLOCO///////////////////////////////////////////////////////////////////
     

    if (nomeAplic == null || nomeAplic.trim().length() == 0)
        throw new ConfigLogException ("Parametro NOME_APLICACAO INVALIDO");
    // These argument checks run only after the category file has been read, so a bad file is
    // reported before a bad name or encoding.
    if (nmCategoria == null || nmCategoria.trim().length() == 0)
        throw new ConfigLogException ("Parametro NOME_CATEGORIA INVALIDO");
    // codificacao is passed unchanged to the logger, and 0, 1 and 2 are the only values accepted.
    if (codificacao != 0 && codificacao != 1 &&
        codificacao != 2)
        throw new ConfigLogException ("Parametro CODIFICACAO INVALIDO");

    if (modoGravacao == MODO_ASSINCRONO_REMOTO) {
        api = new LogAssincrono (propLog, propCategoria, nomeAplic, instancia, 
                                 categoria, codificacao);
        listaCategoria.put (categoria, api);
      } 
      else if (modoGravacao == MODO_ASSINCRONO_LOCAL) {
                // This constructor validates TAM_MAX_MSG and NIVEL and starts its writer thread
                // before returning. The entry put next is therefore a started logger.
                api = new LogAssincronoLocal (propLog, propCategoria, nomeAplic, 
                                              instancia, categoria, codificacao);
                listaCategoria.put (categoria, api);
               } 
               else {
                    api = null;
                    throw new ConfigLogException ("Parametro MODO_GRAVACAO = " +
                              modoGravacao + " do arquivo de configuracao INVALIDO"); 
                    }
        return api;
} // FIM CONSTRUTOR FACTORY
    
/** Método factory para a construção de categoria já cadastrada
 *  Caso não exista uma categoria criada, a categoria será construída
 *
 * @param nomeAplic nome da aplicação que esta utilizando a API ;
 *
 * @param instancia instância/thread que está usando a API (ou tag). Não é obrigatório;
 *
 * @param dirCfg caminho para arquivo de configuração geral;
 *
 * @param arquivoCfg nome do arquivo de configuração específico;
 *
 * @param nmCategoria nome da categoria a ser criada;
 *
 * @param codificacao tipo de gravação com codigo ou texto;
 *
 *  @return ApiLog Objeto a ser gravado
 *
 * @throws ConfigLogException , CreateFileLogException, CreateControlFileException,
 *         TransmissorLogException
 */

public static synchronized ApiLog iniciaLog (String nomeAplic, int instancia,
                                   String dirCfg, String arquivoCfg, String nmCategoria, int codificacao)
                               throws ConfigLogException,
                                      CreateFileLogException,
                                      CreateControlFileException,
                                      TransmissorLogException
{
    Properties propCategoria = new Properties();
    ApiLog api;
    int modoGravacao = MODO_ASSINCRONO_REMOTO;
    
    String categoria = (nmCategoria == null) ? null : nmCategoria.toUpperCase();
    String pathConfigFile = null;
    try {
       // Unlike the other overload, this one reloads gerlog.properties from dirCfg on every call,
       // even for a cached category. Loading into an existing object adds or overwrites keys
       // without clearing it, so keys from an earlier load stay visible.
       if (propLog == null )
          propLog = new Properties();
       // dirCfg is used as a prefix with no separator added, just like the JNDI path.
       propLog.load (new FileInputStream(dirCfg + "gerlog.properties"));
    }
    catch (FileNotFoundException e) {
                System.out.println("Nao e possivel ler o arquivo de configuracao do componente de log da URL : " + dirCfg);
                e.printStackTrace();
                // A failure here nulls the shared field, so the five-argument overload also
                // rejects calls until a later call of this overload loads the file again.
                propLog = null;
            }
    catch (java.io.IOException e) {
                System.out.println("Nao e possivel ler o arquivo de configuracao do componente de log da URL : " + dirCfg);
                e.printStackTrace();
                propLog = null;
            }
    if (propLog == null)
       throw new ConfigLogException ("Erro ao ler o arquivo de configuracao gerlog.properties");


    // As in the other overload, a cached category is returned without checking the remaining
    // arguments, but only after gerlog.properties has been reloaded.
    if (listaCategoria.get(categoria) != null)
        return (ApiLog) listaCategoria.get(categoria);

    if (arquivoCfg == null || arquivoCfg.trim().length() == 0)
         throw new ConfigLogException ("Parametro ARQUIVO_CONFIGURACAO INVALIDO");

    /* Le o arquivo de configuracao da categoria a partir do diretorio dirCfg.
    */
    try {
                // The category file comes only from dirCfg; this overload makes no JNDI or
                // classpath lookup.
                propCategoria.load (new FileInputStream(dirCfg + arquivoCfg));
                String propModoGravacao = propCategoria.getProperty("MODO_GRAVACAO");
                if (propModoGravacao == null || propModoGravacao.length() == 0)
                    throw new ConfigLogException
                          ("Parametro MODO_GRAVACAO do arquivo de configuracao nao encontrado");
                modoGravacao = Integer.parseInt(propModoGravacao);
                if (modoGravacao < 0)
                    throw new ConfigLogException("Parametro MODO_GRAVACAO invalido");
               
                System.out.println("Arquivo de configura\ufffd\ufffdo"+arquivoCfg+" lido via JNDI...");                 
                   }
                catch (NumberFormatException ne) {
                              throw new ConfigLogException ("Parametro MODO_GRAVACAO nao numerico");
                                                 } 
                catch (java.lang.SecurityException e) {
                              throw new ConfigLogException ("Erro ao ler o arquivo de configuracao " + 
                                       arquivoCfg + ". Nao tem permissao para obter o ClassLoader da classe log.c.apis.LogFactory");
                                                 } 
                catch (java.io.IOException e) {
                              throw new ConfigLogException ("Nao e poss\ufffdvel ler o arquivo de configuracao " + arquivoCfg);
                                                 }
                catch (java.lang.NullPointerException npex) {
                              throw new ConfigLogException ("Nao e poss\ufffdvel ler o arquivo de configuracao " + arquivoCfg);
                                                            }       
     
     
 /////////FIM DO BLOCO///////////////////////////////////////////////////////////////////

    if (nomeAplic == null || nomeAplic.trim().length() == 0)
        throw new ConfigLogException ("Parametro NOME_APLICACAO INVALIDO");

    if (nmCategoria == null || nmCategoria.trim().length() == 0)
        throw new ConfigLogException ("Parametro NOME_CATEGORIA INVALIDO");

    if (codificacao != 0 && codificacao != 1 &&
        codificacao != 2)
        throw new ConfigLogException ("Parametro CODIFICACAO INVALIDO");

    // The mode choice and caching mirror the five-argument overload, and the new logger receives
    // the propLog just reloaded above.
    if (modoGravacao == MODO_ASSINCRONO_REMOTO) {
        api = new LogAssincrono (propLog, propCategoria, nomeAplic, instancia, 
                                 categoria, codificacao);
        listaCategoria.put (categoria, api);
        } 
    else
        if (modoGravacao == MODO_ASSINCRONO_LOCAL) {
            api = new LogAssincronoLocal (propLog, propCategoria, nomeAplic, 
                                          instancia, categoria, codificacao);
            listaCategoria.put (categoria, api);
            } 
        else {
            api = null;
            throw new ConfigLogException ("Parametro MODO_GRAVACAO = " +
                              modoGravacao + " do arquivo de configuracao INVALIDO"); }

    return api;
} // FIM CONSTRUTOR FACTORY

/** Método que exclui categoria na lista de categorias
 * @param categoria categoria a ser excluída;
 */

    public static synchronized void excluiCategoriaLista(String categoria) {
       // LogAssincronoLocal.destroy passes its own category, which is the upper-cased name it got
       // from iniciaLog, so the key matches. Removing it lets a later iniciaLog create a new
       // logger under that name. Because this method is synchronized, it waits for any iniciaLog
       // in progress.
       listaCategoria.remove(categoria);
    }



/**
  * Metodo principal para realizar teste de carga ou funcionalidade da API
   * @param args args do componente
   */  
  public static void main(String[] args) {
      ApiLog api1 = null;
      ApiLog api2 = null;
      ApiLog api3 = null;
    int i;
    try {
        // Uses the JNDI-or-classpath overload with category file acesso.properties, category
        // "acesso" (key "ACESSO") and encoding 0. Any failure is printed and api1 stays null,
        // which skips the loop.
        api1 = iniciaLog("teste",0,"acesso.properties","acesso",0);
    }
      catch (ConfigLogException e) {System.out.println(e.getMessage());}
      catch (CreateControlFileException e) {System.out.println(e.getMessage());}
      catch (CreateFileLogException e) {System.out.println(e.getMessage());}
      catch (TransmissorLogException e) {System.out.println(e.getMessage());}
      finally{ System.out.println("passou pelo finally");}
      long u;
      int j = 1;
      if (api1 != null) {
          for (i=0;i<5 ;i++ )
          {
              try { 
                // Both branches sleep 20 ms, so the pacing does not depend on the error count j.
                if (j == 1)
                    Thread.sleep(20);
                else
                    Thread.sleep(20);
                  // For a local-mode logger this number comes from its writer thread.
                  u = api1.getProximoSequencial();
                  String msg1 = "log " + u;
                  // Levels 1, 2 and 3 are compared against the configured NIVEL. For a local-mode
                  // category with NIVEL 2, only the first two reach the queue; with NIVEL 0, none
                  // do.
                  api1.gravaLog(1,"Teste 01");          
                  api1.gravaLog(2,"Teste 02");          
                  api1.gravaLog(3,"Teste 03");          
              }
              catch (ParamLogException e) {System.out.println(e.getMessage());}
              catch (WriteFileLogException e) {
                  // j counts write failures reported through WriteFileLogException, starting from
                  // 1. It is used in the printed message and the sleep choice above.
                  System.out.println(e.getMessage()+ "- erro no. "+ j );j++;}
              catch (InterruptedException e)   { e.printStackTrace();}
            }
      try {
           // For a local-mode logger, destroy stops the writer, waits for its thread and removes
           // the category from the map. Reading System.in then blocks until input arrives.
           api1.destroy();
           System.out.println("Waiting"); 
           System.in.read();
          }
      catch (Exception ex) {}
      }
  }
}
