package br.com.elnoza.web.custodia.service.provider.log.api;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Classe que realiza o transmissao de log files. Esta classe deve ser sobre-
 * escrita por transmissores especificos.
 */
public abstract class Transmissor extends Thread 
{
   /**
    * Caminho dos arquivos de log de sistemas definido no arquivo de 
    * configuração.
    */
   protected String caminhoLog = null; 

   /**
    * Nome da aplicaçao utilizado no processamento dos dados.
    */
   protected String nomeAplicacao = "";

   /**
    * Nome da categoria utilizado no processamento dos arquivos.
    */
   protected String nomeCategoria = "";

   /**
    * Código da instancia em execução.
    */
   protected int codInstancia = 0;

   /**
    * Código de codificação do IP da máquina.
    */
   protected int codCodificacao = 0;

   /**
    * Endereço IP da máquina.
    */
   protected String endIP = "";

   /**
    * Código da aplicaçao em execução utilizado pelo banco.
    */
   protected int codAplicacao = 0;

   /**
    * Código da categoria utilizado pelo banco.
    */
   protected int codCategoria = 0;

   /**
    * Código do controle de transmissao.
    * @see verificaStatusMensagem
    */
   protected long codControle = 0;

   /**
    * Nome do arquivo de log processado.
    */
   protected String nomeArquivoLog = "";

   /**
    * Objeto de sincronização utilizado para controle de transmissao de log
    * files.
    */
   protected SyncTransmissao syncTransm = null;

   /**
    * Id do controle utilizado na composiçao do nome dos arquivos, que 
    * identifica qual conexão ao banco de dados está sendo utilizada.
    */
   protected String controlId = ""; 

	/**
	 * Flag utilizado para controle de execução da thread de transmissão.
	 */
	protected boolean stayAlive = true;

	/**
    * Rotina principal da classe. Controla as transmissoes.
    */  
   public void run()
   {
      while (this.stayAlive)
      {
         try
         {
      	   // This waits for notifyTransmite only after a successful pass. After an error, the pass
      	   // is retried with no signal needed.
      	   transmiteLog();
      	   
            if (this.stayAlive)
            {
      	      syncTransm.waitTransmite();
            }
          }
          catch (java.lang.Exception ex)
          {
             this.logErroTransmissao(ex);
          	
             try
             {
                // The 5-second pause keeps a recurring failure, such as a database that is down,
                // from retrying and logging in a tight loop.
                java.lang.Thread.sleep(5000);
             }
             catch (InterruptedException iex)
             {
                iex.printStackTrace();	
             }
          }
      }
   }
      
   /**
    * Realiza o log dos erros ocasionados nas threads de transmissoes. Os erros
    * sao colocados em um arquivo nomeado com o nome da categoria, a data
    * (AAAAMMDD) e o id do controle, ou seja, um arquivo por dia e por thread.
    * @param ex O objeto Exception lançado.
    */
   protected void logErroTransmissao(Exception ex)
   {
      File newFile = null;
      RandomAccessFile raf = null;
      // The file name is the category, then AAAAMMDD, then "-" plus controlId, then ".err". This
      // gives one error file per day for each connection thread.
      String nomeArquivo = this.nomeCategoria.trim();
      String absolutePath = "";
      String mensagem = "";
      java.util.Calendar calendario = java.util.Calendar.getInstance();
      
      ex.printStackTrace();
      
      nomeArquivo += java.lang.Integer.toString(calendario.get(java.util.Calendar.YEAR));

      int mes = calendario.get(java.util.Calendar.MONTH) + 1;

      if (mes < 10)
      {
         nomeArquivo += "0" + java.lang.Integer.toString(mes);
      }
      else
      {
         nomeArquivo += java.lang.Integer.toString(mes);
      }

      int dia = calendario.get(java.util.Calendar.DAY_OF_MONTH);

      if (dia < 10)
      {
         nomeArquivo += "0" + java.lang.Integer.toString(dia);
      }
      else
      {
         nomeArquivo += java.lang.Integer.toString(dia);
      }

       nomeArquivo += "-" + this.controlId;
       
       nomeArquivo += ".err";

       File file = new File(this.caminhoLog);
       FiltroExtensao fe = new FiltroExtensao("err",this.nomeCategoria);
       // listFiles returns null when the directory cannot be read. In that case a new file is
       // created below.
       File[] files = file.listFiles(fe);

       boolean ehArquivoAntigo = false;

       // listFiles retorna null quando o diretório não pode ser lido
       if (files != null)
       {
         for (int i=0; i < files.length; i++)
         {
           // An existing file with the same name is reused so that the errors of a day are added
           // to one file.
           if (files[i].getName().equals(nomeArquivo))
           {
             newFile = files[i];
             ehArquivoAntigo = true;
           }
         }
       }

       file = null;
       fe = null;
       files = null;

       if (!ehArquivoAntigo)
       {
         absolutePath = this.caminhoLog + java.io.File.separator + nomeArquivo;
         newFile = new File(absolutePath);

         try
         {
           // Failures are only printed. If the file still does not exist, opening it with "rw"
           // mode below tries to create it again.
           newFile.createNewFile();
         }
         catch (java.lang.SecurityException sex)
         {
           sex.printStackTrace();
         }
         catch (IOException ioex)
         {
           ioex.printStackTrace();
         }
       }

       try
       {
         // raf stays null if opening fails, and then the entry is skipped.
         raf =  new RandomAccessFile(newFile,"rw");
       }
       catch (FileNotFoundException fnfex)
       {
         fnfex.printStackTrace();
       }
       catch (java.lang.SecurityException sex)
       {
         sex.printStackTrace();
       }   

       // The timestamp is AAAAMMDDHHMMSS taken from the same Calendar as the file name, so the
       // date in the entry and the date in the file name always match.
       mensagem += java.lang.Integer.toString(calendario.get(java.util.Calendar.YEAR));
       mes = calendario.get(java.util.Calendar.MONTH) + 1;

       if (mes < 10)
       {
         mensagem += "0" + java.lang.Integer.toString(mes);
       }
       else
       {
         mensagem += java.lang.Integer.toString(mes);
       }

       dia = calendario.get(java.util.Calendar.DAY_OF_MONTH);

       if (dia < 10)
       {
         mensagem += "0" + java.lang.Integer.toString(dia);
       }
       else
       {
         mensagem += java.lang.Integer.toString(dia);
       }
	
       int hora = calendario.get(java.util.Calendar.HOUR_OF_DAY);
	
       if (hora < 10)
       {
         mensagem += "0" + java.lang.Integer.toString(hora);
       }
       else
       {
         mensagem += java.lang.Integer.toString(hora);
       }
	
       int minuto = calendario.get(java.util.Calendar.MINUTE);

       if (minuto < 10)
       {
         mensagem += "0" + java.lang.Integer.toString(minuto);
       }
       else
      {
         mensagem += java.lang.Integer.toString(minuto);
      }

      int segundo = calendario.get(java.util.Calendar.SECOND);
      
      if (segundo < 10)
      {
         mensagem += "0" + java.lang.Integer.toString(segundo);
      }
      else
      {
         mensagem += java.lang.Integer.toString(segundo);
      }

      mensagem += " - " + ex.toString() + "\r\n";

      // O arquivo pode não ter sido aberto
      if (raf != null)
      {
         try
         {
            // Seeking to the end appends the entry instead of overwriting earlier ones. writeBytes
            // keeps only the low byte of each character.
            raf.seek(raf.length());
            raf.writeBytes(mensagem);
            raf.close();
         }
         catch (java.io.IOException ioex)
         {
            ioex.printStackTrace();
         }
      }
      
      newFile = null;
   }

   /**
    * Método sobrecarregado para cada serviço de transmissao específico.
    * Retorna a posição de controle de uma transmissão pendente, ou 0 se não
    * houver pendência. Este método <b>não</b> captura uma possível exceção de
    * database.
    * @see processaLogPendente
    */
   protected abstract long verificaStatusMensagem() throws DatabaseLogException;

   /**
    * Fluxo principal de transmissão de log files, varrendo todos os log files
    * do caminho especificado e iniciando (ou continuando) a transmissão no
    * sistema de banco de dados.
    * @see verificaStatusMensagem
    * @see gravaMensagemLog
    * @see finalizaTXLog
    */
   protected void transmiteLog() throws DatabaseLogException,
                                        TransmissorLogException,
                                        OpenFileLogException,
                                        ReadFileLogException,
                                        RenameFileLogException,
                                        DeleteFileLogException
   {
      // A transfer left pending by an earlier run is finished first, starting from its saved
      // offset, before new files are read. This keeps the file from being sent twice from the
      // start.
      this.codControle = verificaStatusMensagem();

      if (this.codControle != 0)
      {
    	   processaLogPendente(this.codControle,this.nomeArquivoLog);
      }

     processaLog();
   }
   
   /**
    * Método auxiliar chamado pelo fluxo principal de transmissão de
    * mensagens.
    * @see verificaStatusMensagem
    * @see gravaMensagemLog
    * @see finalizaTXLog
    */
   protected void processaLog() throws TransmissorLogException,
                                       OpenFileLogException,
                                       ReadFileLogException,
                                       RenameFileLogException,
                                       DeleteFileLogException,
                                       DatabaseLogException
   {
      File file = null;
      FiltroExtensao fe = null;
      File[] files = null;

      try
      {
         file = new File(this.caminhoLog);
         // The filter limits the list to files of this category and this controlId, so threads on
         // other connections do not pick up the same files.
         fe = new FiltroExtensao("etx",this.nomeCategoria.trim(),this.controlId);
         files = file.listFiles(fe);
      }
      catch (java.lang.NullPointerException npex)
      {
      	throw new TransmissorLogException("N\ufffdo foi especificado um diret\ufffdrio");
      }
      catch (java.lang.SecurityException sex)
      {
      	throw new TransmissorLogException("O Security Manager n\ufffdo permite a leitura do diret\ufffdrio" + this.caminhoLog);
      }
	
      // The directory is listed again after each file, because the file that was just sent was
      // renamed and removed. The loop ends when no ".etx" file of this category and controlId
      // remains; a file whose rename fails ends the pass with RenameFileLogException.
      while (files.length != 0)
      {
         java.lang.String absPath = "";
         ArquivoLog arq = new ArquivoLog(files[0]);
         long controle = 0;
         
         this.nomeArquivoLog = files[0].getName().trim();
         
         try
         {
            while (arq.temMensagens(controle))
            {
               java.lang.String mensagem = arq.leMensagemLog();
               // The offset moves past the message plus 2 bytes for the CRLF. It is stored with
               // each message so that a failed transfer can resume at the next line.
               controle += (mensagem.length() + 2);
               gravaMensagemLog(mensagem,controle,this.nomeArquivoLog);
            }

            // The database transaction is closed before the file is renamed and deleted, so a file
            // is only removed after its content is committed.
            finalizaTXLog();
            absPath = arq.renomeiaArquivoLogTX();
            arq.apagaArquivoLog(absPath);
            if (files[0].exists())
               throw new RenameFileLogException("Nao foi possivel renomear arquivo:"+files[0].getAbsolutePath());
          }
          catch (DatabaseLogException dblex)
          {
          	// On a database error the file is closed but left in place, so a later pass finds it
          	// again, either as pending or in the directory list.
          	arq.fechaArquivoLog();
          	arq = null;
          	throw dblex;
          }

          files = file.listFiles(fe);
      }
   }
   
   /**
    * Método sobrecarregado. Faz o mesmo trabalho do método anterior, no 
    * entanto, já possui o caminho completo e o nome do arquivo a ser
    * transmitido.
    * @see processaLog
    */
   protected void processaLogPendente(long auxControle,String nomeArquivo) 
                                                         throws TransmissorLogException,
                                                                OpenFileLogException,
                                                                ReadFileLogException,
                                                                RenameFileLogException,
                                                                DeleteFileLogException,
                                                                DatabaseLogException
   {
   	 String path = "";

     // A separator is added only when the path does not already end with one. An empty caminhoLog
     // throws StringIndexOutOfBoundsException here.
     if (this.caminhoLog.charAt(this.caminhoLog.length() - 1) != java.io.File.separatorChar)
     {      	
        path = this.caminhoLog + java.io.File.separator + nomeArquivo;
     }
     else
     {
        path = this.caminhoLog + nomeArquivo;
     }

	  File file = null;

	  try
	  {
	     file = new File(path.trim());
	  }
	  catch (java.lang.NullPointerException npex)
	  {
      	throw new TransmissorLogException("N\ufffdo foi especificado um diret\ufffdrio ou nome de arquivo");
	  }
	  
	  ArquivoLog arq = null;
	  
	  try
	  {
	     arq = new ArquivoLog(file);
	  }
     catch (OpenFileLogException e)
     {
        // If the pending file cannot be opened, the open transaction is closed before the error is
        // rethrown.
        finalizaTXLog();
        throw new OpenFileLogException(e.getMessage());
     }

	  java.lang.String absPath = "";
	  
	  long controle = auxControle;
	  // Reading resumes at the offset recorded in the database, just after the last message that
	  // was stored.
	  arq.setPosicao(auxControle);
	  
     try
     {
         while (arq.temMensagens(controle))
         {
            java.lang.String mensagem = arq.leMensagemLog();
            // This follows the same offset rule as processaLog: message length plus 2 for the
            // CRLF.
            controle += (mensagem.length() + 2);
            gravaMensagemLog(mensagem,controle,nomeArquivo);
         }

         finalizaTXLog();
         absPath = arq.renomeiaArquivoLogTX();
         arq.apagaArquivoLog(absPath);
      }
      catch (DatabaseLogException dblex)
      {
      	  arq.fechaArquivoLog();
          arq = null;
          throw dblex;
      }
   }

   /**
    * Método sobrecarregado para cada serviço de transmissao específico. Tem
    * a operação básica de gravar a mensagem e atualizar o controle no banco
    * de dados. Este método <b>não</b> captura uma possível exceção de
    * database.
    * @param mensagem A String a ser incluida no SGBD.
    * @param controle Posição de controle no arquivo após a mensagem.
    * @param nomeArquivo Nome do arquivo de log sendo transmitido.
    */
   protected abstract void gravaMensagemLog(java.lang.String mensagem,
                                            long controle,
                                            java.lang.String nomeArquivo) 
                                            throws DatabaseLogException;

   /**
    * Método sobrecarregado para cada serviço de transmissao específico. Tem
    * a finalidade de finalizar a transação de transmissão do log no banco de
    * dados.
    */
	protected abstract void finalizaTXLog() throws DatabaseLogException;
	
   /**
    * Método sobrecarregado para cada serviço de transmissao específico. Tem
    * a finalidade de obter o código inteiro da aplicação definida no sistema
    * gerenciador de log.
    */
   protected abstract void identificaAplicacao() throws DatabaseLogException;

   /**
    * Método sobrecarregado para cada serviço de transmissão específico. Tem
    * a finalidade de iniciar a conexão do banco de dados a partir dos 
    * parâmetros de configuração obtidos.
    */
   protected abstract void iniciaConexaoDB() throws ConfigLogException, DatabaseLogException;
 
   /**
    * Encerra o laço de transmissão e reativa a thread que estiver aguardando.
    */
   protected void finaliza()
   {
   	stayAlive = false;
   	// This wakes a thread blocked in waitTransmite so it sees stayAlive as false and leaves run.
   	// Without it, the thread would stay blocked until the next transfer signal.
   	syncTransm.notifyTransmite();
   }
}
