package br.com.elnoza.web.custodia.service.provider.log.api;

import java.util.Calendar;
import java.util.Properties;

import org.bouncycastle.util.encoders.Base64;

/** Componente competente de gravação de arquivo de log no modo asyncrono
 */
public class LogAssincronoLocal implements ApiLog {
    private FilaMensagem filaLog;
    private GravadorLocal gravadorLog;
    private int nivel;
    private String categoria;
    private int tamMaxMsg;
    private boolean stayAlive = true;

/**Construtor, que cria a fila de mensagens e inicia o gravador de log
 *
 * @param propLog properties para configuração ;
 *
 * @param propCategoria properties com configuração específica para a categoria
 *
 * @param nomeAplic nome da aplicação que está utilizando a API de log ;
 *
 * @param instancia instancia da aplicação ;
 *
 * @param categoria categoria para classificar as mensagens de log ;
 *
 * @param codificacao indicador de gravação com codigo b64 ou texto ;
 *
 * @throws CreateFileLogException
 * 
 */
    public LogAssincronoLocal (Properties propLog, Properties propCategoria,
                          String nomeAplic, int instancia, String categoria,
                          int codificacao) throws CreateFileLogException, CreateControlFileException,
                                                  ConfigLogException, TransmissorLogException
    {
       this.categoria = categoria;
       String propTamMaxMsg;
       try {
           propTamMaxMsg = propLog.getProperty("TAM_MAX_MSG");
           // TAM_MAX_MSG is read from the general properties, not from the category file; a
           // missing or empty value stops construction before the queue or writer thread exists.
           if (propTamMaxMsg == null || propTamMaxMsg.length() == 0) {
               throw new ConfigLogException ("Parametro TAM_MAX_MSG da categoria " +
                                             categoria + " nao encontrado");
           }
           tamMaxMsg = Integer.parseInt(propTamMaxMsg);
           // Zero is accepted, which makes every text message truncate to an empty string and
           // every binary message fail the 0.66 size check.
           if (tamMaxMsg < 0) {
               throw new ConfigLogException ("Parametro TAM_MAX_MSG invalido");
           }
       }
       catch (NumberFormatException ne)
       {
           throw new ConfigLogException ("Parametro TAM_MAX_MSG nao numerico");
       } 
       String propNivel;
       try {
           // NIVEL comes from the category file, so each category can filter at its own level
           // while sharing the same size limit.
           propNivel = propCategoria.getProperty ("NIVEL");
           if (propNivel == null || propNivel.length() == 0) {
               throw new ConfigLogException ("Parametro NIVEL da categoria " +
                                             categoria + " nao encontrado");
           }
           nivel     = Integer.parseInt (propNivel);
           if (nivel < 0) {
               throw new ConfigLogException ("Parametro NIVEL da categoria " +
                                             categoria + " invalido");
           }
       }
       catch (NumberFormatException ne)
       {
          throw new ConfigLogException ("Parametro NIVEL da categoria " +
                                        categoria + " nao numerico");
       }
       // The queue must exist before the writer is built, since the writer receives it and drains
       // what the gravaLog methods insert.
       filaLog   = new FilaMensagem();
       
       gravadorLog = new GravadorLocal
                     (propLog, propCategoria, nomeAplic, instancia ,categoria, filaLog, codificacao);
       // The writer runs as its own thread, so gravaLog only enqueues and returns; a write failure
       // surfaces only on a later call through isFileLogOK.
       gravadorLog.start();
    }

/**Método para criar a string que indica a data/hora das mensagens de log
 *  formato: ano+mes+dia(8 carac.)+horas(02)+min(02)+seg(02)+milisseg(03)
 *
 * @return hora formatada 
 * 
 */

protected String montaHoraMensagem()
{
    Calendar calendario = Calendar.getInstance();
    // Builds a fixed 17-character stamp, for example 2:05:07.045 pm on March 4 of year 2024 gives
    // 20240304140507045; the year is not padded, so the width holds only for four-digit years.
    String horario = Integer.toString(calendario.get(Calendar.YEAR));
    // Calendar months are zero-based, so one is added before padding.
    int mes = calendario.get(Calendar.MONTH) + 1;
    if (mes < 10)
        horario += ("0" + Integer.toString (mes));
    else
        horario += Integer.toString(mes);
    int dia = calendario.get(Calendar.DATE);
    if (dia < 10)
        horario += ("0" + Integer.toString(dia));
    else
        horario += Integer.toString (dia);
    int hora = calendario.get(Calendar.HOUR_OF_DAY);
    if (hora < 10)
        horario += ("0" + Integer.toString(hora));
    else
        horario += Integer.toString (hora);
    int minuto = calendario.get(Calendar.MINUTE);
    if (minuto < 10)
        horario += ("0" + Integer.toString(minuto));
    else
        horario += Integer.toString (minuto);
    int segundo = calendario.get(Calendar.SECOND);
    if (segundo < 10)
        horario += ("0" + Integer.toString(segundo));
    else
        horario += Integer.toString (segundo);
    int milisegundo = calendario.get(Calendar.MILLISECOND);
    // Milliseconds are padded to three digits: 7 becomes 007 and 45 becomes 045.
    if (milisegundo >= 100)
        horario += Integer.toString (milisegundo);
    else    
    if (milisegundo >= 10)
        horario += ("0" + Integer.toString(milisegundo));
    else
        horario += ("00" + Integer.toString(milisegundo));
    return horario;
  }

/** Método que coloca um mensagem de log de texto na fila
 *  para ser gravada em arquivo de log
 *
 * @param nivel nivel de severidade da mensagem de log ;
 *
 * @param tipo tipo da mensagem de log ;
 *
 * @param codret codigo de retorno relacionado a mensagem de log ;
 *
 * @param nomeBeans Componente que esta gerando a mensagem de log ;
 *
 * @param mensagem mensagem de log ;
 *
 * @throws ParamLogException se um parâmetro do método for inválido ou nulo
 * @throws WriteFileLogException se o arquivo de log não pode ser gravado devido a
 *                               um erro de IO ou de Thread finalizada
 *
 */
    @Override
    public void gravaLog (int nivel, int tipo, int codret, String nomeBeans, String mensagem)
                          throws ParamLogException, WriteFileLogException
    {
        MensagemLogLocal msgLog;
        // Messages whose level is above the configured one are dropped silently, with no
        // exception.
        if (nivel > this.nivel)
            return;
        // Level zero on both sides is dropped too, so configuring NIVEL 0 suppresses every leveled
        // message, including those sent with level 0.
        if (this.nivel == 0 && nivel == 0)
            return;
        if (tipo != 0 && tipo != 1 &&
            tipo != 2) 
            throw new ParamLogException ("Tipo da mensagem invalido");

        // Any int that prints with more than 10 characters is rejected; that covers only negatives
        // from -1000000000 down, as their sign adds a character.
        if (Integer.toString(codret).length() > 10)
            throw new ParamLogException ("Codigo de retorno invalido");

        if (mensagem == null || mensagem.trim().length() == 0)
            throw new ParamLogException ("Mensagem de log invalida");

        // The check allows up to 100 characters although the message text says 30; a null name
        // passes.
        if (nomeBeans != null && nomeBeans.length() > 100)
            throw new ParamLogException ("Nome do Java Beans maior que 30 caracteres");

        // Oversized text is truncated rather than rejected, unlike the binary overloads, which
        // throw.
        if (mensagem.length() > tamMaxMsg) {
            System.out.println
               ("Tamanho da mensagem maior que o configurado - mensagem truncada");
            mensagem = mensagem.substring(0, tamMaxMsg);
        }
        msgLog = new MensagemLogLocal (montaHoraMensagem(), tipo, codret,
                                  nomeBeans, mensagem);
        filaLog.insere (msgLog);
        // The message is queued before the writer's status is checked, so the exception can come
        // after this message is already enqueued.
        if (!gravadorLog.isFileLogOK())
           throw new WriteFileLogException
                 ("Erro de gravacao no arquivo de logs");
    }

/** Método que coloca um mensagem de log em binário na fila, codificada em B64,
 *  para ser gravada em arquivo de log
 *
 * @param nivel nivel de severidade da mensagem de log ;
 *
 * @param tipo tipo da mensagem de log ;
 *
 * @param codret codigo de retorno relacionado a mensagem de log ;
 *
 * @param nomeBeans nome do componente que esta gerando o log;
 *
 * @param mensagem mensagem de log ;
 *
 * @throws ParamLogException se um parâmetro do método for inválido ou nulo
 * @throws WriteFileLogException se o arquivo de log não pode ser gravado devido a
 *                               um erro de IO ou de Thread finalizada
 *
 */
    @Override
    public void gravaLog (int nivel, int tipo, int codret, String nomeBeans, byte [] mensagem)
                          throws ParamLogException, WriteFileLogException
    {
        MensagemLogLocal msgLog;
        if (nivel > this.nivel)
            return;
        if (this.nivel == 0 && nivel == 0)
            return;

        if (tipo != 0 && tipo != 1 &&
            tipo != 2)
            throw new ParamLogException ("Tipo da mensagem invalido");

        if (Integer.toString(codret).length() > 10)
            throw new ParamLogException ("Codigo de retorno invalido");

        if (mensagem == null || mensagem.length == 0)
            throw new ParamLogException ("Mensagem de log invalida");


        if (nomeBeans != null && nomeBeans.length() > 100)
            throw new ParamLogException ("Nome do Java Beans maior que 30 caracteres");

        // Base64 grows data by about four thirds, so raw bytes above 0.66 of the limit would
        // encode past it; with a limit of 1000, 660 bytes pass and 661 are rejected.
        if (mensagem.length > (0.66*tamMaxMsg))
            throw new ParamLogException ("Tamanho da mensagem maior que o configurado");

        // Binary messages are always encoded here, whatever codificacao was given to the writer.
        byte [] mensagemB64 = Base64.encode(mensagem);

        msgLog = new MensagemLogLocal (montaHoraMensagem(), tipo, codret,
                                  nomeBeans, mensagemB64);
        filaLog.insere (msgLog);
        if (!gravadorLog.isFileLogOK())
           throw new WriteFileLogException
                 ("Erro de gravacao no arquivo de logs");
   }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    public int getNivel() {
        return this.nivel;
    }


/** Metodo que coloca mensagem de texto livre de log (sem montagem) na fila
 * 
 * @param mensagem 
 *  
 * @throws ParamLogException caso o parametro seja nulo ou vazio (se for txt)
 * 
 * @throws WriteFileLogException caso haja problema com o arquivo de log
 * 
 */
    @Override
    public void gravaLog (String mensagem)
                                      throws ParamLogException, WriteFileLogException
  {
        MensagemLogLivre msgLog;

        if (mensagem == null || mensagem.trim().length() == 0)
            throw new ParamLogException ("Mensagem de log invalida");

        // This overload takes no level, so the message is never filtered by NIVEL.
        if (mensagem.length() > tamMaxMsg) {
            System.out.println("Tamanho da mensagem maior que o configurado - mensagem truncada");
            mensagem = mensagem.substring(0, tamMaxMsg);
        }

        msgLog = new MensagemLogLivre (mensagem);

        filaLog.insere (msgLog);
        if (!gravadorLog.isFileLogOK())
           throw new WriteFileLogException
                 ("Erro de gravacao no arquivo de logs");

  }

/** Metodo que coloca mensagem livre de log (sem montagem) na fila e codifica em B64
 * 
 * @param mensagem 
 *  
 * @throws ParamLogException caso o parametro seja nulo ou vazio (se for txt)
 * 
 * @throws WriteFileLogException caso haja problema com o arquivo de log
 * 
 */
    @Override
    public void gravaLog (byte [] mensagem)
                                      throws ParamLogException, WriteFileLogException
  {
        MensagemLogLivre msgLog;

        if (mensagem == null || mensagem.length == 0)
            throw new ParamLogException ("Mensagem de log invalida");

        if (mensagem.length > (0.66*tamMaxMsg))
            throw new ParamLogException ("Tamanho da mensagem maior que o configurado");

        byte [] mensagemB64 = Base64.encode(mensagem);

        msgLog = new MensagemLogLivre (mensagemB64);

        filaLog.insere (msgLog);
        if (!gravadorLog.isFileLogOK())
           throw new WriteFileLogException
                 ("Erro de gravacao no arquivo de logs");

  }

/** Metodo que coloca mensagem de texto livre de log (sem montagem) na fila
 * 
 * @param mensagem
 * @param nivel 
 *  
 * @throws ParamLogException caso o parametro seja nulo ou vazio (se for txt)
 * 
 * @throws WriteFileLogException caso haja problema com o arquivo de log
 * 
 */
    @Override
    public void gravaLog (int nivel, String mensagem)
                                      throws ParamLogException, WriteFileLogException
  {
        MensagemLogLivre msgLog;
        if (nivel > this.nivel)
            return;
        if (this.nivel == 0 && nivel == 0)
            return;
        if (mensagem == null || mensagem.trim().length() == 0)
            throw new ParamLogException ("Mensagem de log invalida");

        if (mensagem.length() > tamMaxMsg) {
            System.out.println ("Tamanho da mensagem maior que o " +
                                "configurado - mensagem truncada");
            mensagem = mensagem.substring(0, tamMaxMsg);
        }

        msgLog = new MensagemLogLivre (mensagem);

        filaLog.insere (msgLog);
        if (!gravadorLog.isFileLogOK())
           throw new WriteFileLogException
                 ("Erro de gravacao no arquivo de logs");

  }

/** Metodo que coloca mensagem livre de log (sem montagem) na fila e codifica em B64
 * 
 * @param mensagem
 * @param nivel 
 *  
 * @throws ParamLogException caso o parametro seja nulo ou vazio (se for txt)
 * 
 * @throws WriteFileLogException caso haja problema com o arquivo de log
 * 
 */
    @Override
    public void gravaLog (int nivel, byte [] mensagem)
                                      throws ParamLogException, WriteFileLogException
  {
        MensagemLogLivre msgLog;
        if (nivel > this.nivel)
           return;
        if (this.nivel == 0 && nivel == 0)
            return;

        if (mensagem == null || mensagem.length == 0)
            throw new ParamLogException ("Mensagem de log invalida");

        if (mensagem.length > (0.66*tamMaxMsg))
            throw new ParamLogException ("Tamanho da mensagem maior que o configurado");

        byte [] mensagemB64 = Base64.encode(mensagem);

        msgLog = new MensagemLogLivre (mensagemB64);

        filaLog.insere(msgLog);
        if (!gravadorLog.isFileLogOK())
           throw new WriteFileLogException
                 ("Erro de gravacao no arquivo de logs");

  }

/** Método que finaliza o componente de log, informando para o gravador parar
 * 
 */
    @Override
    public void destroy() {
        System.out.println ("Componente de Log (" + categoria +
                            ") em processo de shutdown...");
        // Only written here; no shown method reads this flag.
        stayAlive = false;

        // The category is removed from the factory map first, so a later iniciaLog for the same
        // name builds a new instance instead of returning this stopped one.
        LogFactory.excluiCategoriaLista(categoria);
        gravadorLog.finaliza();
        try {
          // Waits for the writer thread to end so queued messages are handled before shutdown
          // finishes; if interrupted, it only prints a message and returns.
          gravadorLog.join();
        } catch (InterruptedException ex) {
            System.out.println
                ("Erro durante espera da finaliza\ufffd\ufffdo do gravador.");
        }
        System.out.println ("Componente de Log (" + categoria +
                            ") finalizado.");
     }

/** Método que retorna o próximo sequencial
 * 
 * @return seqüencial
 * 
 */

    @Override
    public long getProximoSequencial() {
          // Delegates to the writer, which keeps the sequence.
          return gravadorLog.getProximoSequencial();
        }  
}
