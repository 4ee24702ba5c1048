package br.com.elnoza.web.custodia.service.provider.log.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
Utilitário de log
*/

public class TransmissorDataSource extends Transmissor
  {
   
    /**
     * Set only by iniciaConexaoDB; every query method takes a fresh pooled connection from it and
     * closes that connection before returning.
     */
    private DataSource ds = null; // datasource
 
    /**
    Construtor
    @param propCategoria Propriedades da categoria de log
    @param nomeAplic Nome da aplicação que fará o log
    @param instancia Código da instância da aplicação (JVM)
    @param categoria Nome da categoria
    @param codificacao Codificação do texto da mensagem
    @param syncTransm Objeto <code>SyncTransmissao</code> compartilhado com o gravador de log
    @param IP DSR ou IP identificando o host que fará o log
    @param controlId Identificação do controle do log
    @throws ConfigLogException Exception lançada na inicialização do módulo de configuração do log por parâmetros inválidos ou ausentes
    @throws TransmissorLogException Exception lançada na inicialização do transmissor de log    
    */

    public TransmissorDataSource(Properties propCategoria,String nomeAplic, int instancia, String categoria, 
                               int codificacao, SyncTransmissao syncTransm, String IP,String controlId) throws ConfigLogException,TransmissorLogException 
      {
         // CAMINHO is the only property read here; without it the constructor fails before any
         // database work is attempted.
         caminhoLog = propCategoria.getProperty("CAMINHO");
         if(caminhoLog == null)                               
            throw new ConfigLogException("Parametro CAMINHO do arquivo de configuracao nao encontrado");
            
         nomeAplicacao = nomeAplic;        
         nomeCategoria = categoria;
         codInstancia = instancia;
         codCodificacao = codificacao;
         endIP = IP;
         this.syncTransm = syncTransm;
         this.controlId = controlId;
         
         // The order matters: the DataSource must be looked up before identificaAplicacao can take
         // a connection, and identificaAplicacao sets codAplicacao and codCategoria, which every
         // later procedure call passes.
         try 
           {
            iniciaConexaoDB();
            identificaAplicacao();
            }      
         catch(DatabaseLogException dblex) 
           {
            // Database failures during startup reach the caller as TransmissorLogException, with
            // only the message of the cause kept.
            throw new TransmissorLogException("Nao foi possivel iniciar o Transmissor de logs:"+dblex.getMessage());          
            }     
      } 

   /**
    Efetiva a mudança de estado de transmissão para "Livre"
    @throws DatabaseLogException Exception lançada pelo método de tratamento de banco de dados
    */
        
    @Override
    protected void finalizaTXLog() throws DatabaseLogException
      {
       PreparedStatement pstmt = null;
       Connection conn=null;
       ResultSet rs=null;       
       
       try 
         {
          //criando conexao com o banco de dados...
	  conn = ds.getConnection();	
          // Releases the transmission state for this application and category, which
          // verificaStatusMensagem claims through sp_IniciaTX.
          pstmt = conn.prepareStatement("exec sp_FinalizaLog ?,?");
          pstmt.setInt(1,new Integer(codAplicacao));
          pstmt.setInt(2,new Integer(codCategoria)); 	                    
          pstmt.executeUpdate();
          }
        catch(SQLException ex)
          {
           // The error code, SQL state and message are joined into one text, because the new
           // exception carries only a message and not the cause.
           String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
           ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
           ErroSQL = ErroSQL +"[Message]="+ex.getMessage();           
           throw new DatabaseLogException("Erro na finaliza\ufffd\ufffdo da grava\ufffd\ufffdo das mensagens de log: "+ErroSQL);           
          }  
        catch(Exception ex)
          {
           throw new DatabaseLogException("Erro na finaliza\ufffd\ufffdo da grava\ufffd\ufffdo das mensagens de log:"+ex.getMessage());
          }
        finally
          {     
           // The connection is closed on every path, including failure, so it goes back to the
           // pool; an error while closing is dropped so it cannot hide the first error.
           try
            {           
             if(conn != null) conn.close();            
            }
           catch(SQLException ex)
            {}
          } /* fim finally */ 
       } 

   /**
    Insere uma mensagem na tabela de log. A conexão com o banco é feita através do DataSource obtido via JNDI
    @param msg String formatada contendo a mensagem: <b>Data/hora</b>(17 bytes), <b>Tipo da mensagem</b>(1 byte), 
                     <b>Código de retorno</b>(10 bytes),<b>Nome Bean</b>(100 bytes),<b>Tamanho da mensagem</b> (5 bytes),<b>Mensagem de log</b> 
    @param auxControle ID de controle
    @param nomeArquivo Nome do arquivo de catálogo
    @throws DatabaseLogException Exception lançada do método de tratamento de banco de dados         
    */    
    
    @Override
    protected void gravaMensagemLog(String msg,long auxControle, String nomeArquivo) throws DatabaseLogException
     {        
       String dataHoraMsg = "";
       int tipoMsg = 0;
       String codRetorno = "";
       int LL = 0;
       String mensagem = "";
       String nomeBeans = "";
       PreparedStatement pstmt = null;
       Connection conn=null;
       ResultSet rs=null;
       
       // Fixed layout of msg: 0-16 date and time, 17 type, 18-27 return code, 28-127 bean name,
       // 128-132 length LL, then LL characters of text. For example, LL "00042" takes characters
       // 133 to 174.
       dataHoraMsg = msg.substring(0,17);
       // The type is one digit; a character that is not a digit throws NumberFormatException here,
       // before the try, so it leaves this method without being turned into a
       // DatabaseLogException.
       tipoMsg = new Integer(msg.substring(17,18)); 
       codRetorno = msg.substring(18,28).trim();                
       // The bean name is passed on with its padding, unlike the return code, which is trimmed.
       nomeBeans = msg.substring(28,128);
       LL = new Integer(msg.substring(128,133)); 
       // Throws StringIndexOutOfBoundsException, also outside the try, when msg is shorter than
       // 133+LL characters.
       mensagem = msg.substring(133,133+LL);                      

       try
         {
	  conn = ds.getConnection();          
          pstmt = conn.prepareStatement("exec sp_GravaLog ?,?,?,?,?,?,?,?,?");	
	  pstmt.setInt(1,codAplicacao);                         
	  // The long control id is cut to an int; values beyond int range wrap around.
	  pstmt.setInt(2,(new Long(auxControle)).intValue());                         
	  pstmt.setInt(3,codCategoria);                         
	  pstmt.setString(4,nomeArquivo);                         
	  pstmt.setString(5,dataHoraMsg);                         
	  pstmt.setInt(6,(new Integer(tipoMsg)).intValue());                         
	  pstmt.setString(7,codRetorno);                         
	  pstmt.setString(8,nomeBeans);                         
	  pstmt.setString(9,mensagem);                         
    	  pstmt.executeUpdate();               	   
          }            	   
        catch(SQLException ex)
          {
           String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
           ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
           ErroSQL = ErroSQL +"[Message]="+ex.getMessage();               
           throw new DatabaseLogException("Erro ao gravar a mensagem de log no banco de dados:"+ErroSQL);
          }
        catch(Exception ex)
          {
           throw new DatabaseLogException("Erro ao gravar a mensagem de log no banco de dados:"+ex.getMessage());
          }
     finally
       {
          try
           {
            if(conn != null) conn.close();           
           }
         catch(SQLException ex)
           {}
       } /* fim finally */           	       
      } 
   
   /**
    Identifica a aplicação com o banco de dados para o log. <c>codAplicacao</c> e <c>codCategoria</c> serão atribuídos com seus valores
    @throws DatabaseLogException Exception lançada pelo método de tratamento de banco de dados
    */
    
    @Override
    protected void identificaAplicacao() throws DatabaseLogException
       {
	int ret = 0;
        PreparedStatement pstmt = null;
        Connection conn=null;        
        ResultSet rs=null;
  
        try
          {	   
	   conn = ds.getConnection();           
           pstmt = conn.prepareStatement("exec sp_IdentificaAplicacao ?,?,?,?,?");	  
           pstmt.setString(1,nomeAplicacao);
           pstmt.setString(2,nomeCategoria); 		   
	   pstmt.setInt(3,new Integer(codInstancia));
	   pstmt.setString(4,endIP);
	   pstmt.setInt(5,new Integer(codCodificacao));
	   rs = pstmt.executeQuery();
	   // The result of next() is not checked; if the procedure returns no row, getInt fails and
	   // the error is reported as a SQLException from sp_IdentificaAplicacao.
	   rs.next();  
	   codAplicacao = rs.getInt(1);
	   codCategoria = rs.getInt(2);             
        }	       
      catch(SQLException ex)
        {
         String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
         ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
         ErroSQL = ErroSQL +"[Message]="+ex.getMessage();                
         throw new DatabaseLogException("Erro ao executar a stored procedure sp_IdentificaAplicacao:"+ErroSQL);
	}    
      catch(Exception ex)
        { 
         throw new DatabaseLogException("Erro ao executar a stored procedure sp_IdentificaAplicacao:"+ex.getMessage());
	}     	
      finally
        {
	 // The connection is closed before the ResultSet; if closing the connection throws, rs.close()
	 // is skipped.
	 try
           {		     
            if(conn != null) conn.close();            
            if(rs != null) rs.close();            
           }
         catch(SQLException ex)
           {}	    
	   } /* fim finally */   
	} 
 
   /**
    Inicializa o objeto <c>DataSource</c> para efetivar a conexão com o banco de dados
    @throws DatabaseLogException Exception lançada pelo método de tratamento de banco de dados                
    */    
   
   @Override
   protected void iniciaConexaoDB() throws ConfigLogException, DatabaseLogException
      {
       try 
         {                             
          //obter uma conexão através do JNDI
          Context initCtx = new InitialContext();                              
          // JNDI lookup under the component environment; the resource name log/Database must be
          // declared by the application that uses this transmitter.
          Context envCtx = (Context) initCtx.lookup("java:comp/env");
          // Local para pegar a DataSource
          ds = (DataSource )envCtx.lookup("log/Database");
	  }	 
        catch(NamingException ex)
	  {
	   // Printed to the console as well as thrown, so a lookup failure is still seen if the caller
	   // swallows the exception.
	   System.out.println("N\ufffdo conseguiu encontrar datasource:"+ex.getMessage());
           throw new DatabaseLogException("Erro ao obter datasource:"+ex.getMessage());
	  }	   
        catch(Exception ex)
	  {
           throw new DatabaseLogException("Erro ao obter datasource.:"+ex.getMessage());
	  } 
    } 

   /**
    Verifica a possibilidade da transmissão de uma mensagem de log. A conexão com o banco é feita através do DataSource obtido via JNDI
    @throws DatabaseLogException Exception lançada pelo tratamento de banco de dados
    */    
    
    @Override
    protected long verificaStatusMensagem() throws DatabaseLogException
      {
       // Stays 0 only when an exception is thrown, since every failure path below throws.
       long controle = 0;
       PreparedStatement pstmt = null;
       Connection conn=null; 
       ResultSet rs=null;
  
        try 
          {
	   conn = ds.getConnection();           
           pstmt = conn.prepareStatement("exec sp_IniciaTX ?,?");
           pstmt.setInt(1,codAplicacao);
           pstmt.setInt(2,codCategoria);	                  
	   rs = pstmt.executeQuery();
	   rs.next();                    
	   // A SQL NULL file name becomes an empty string, so callers never get null in
	   // nomeArquivoLog.
	   nomeArquivoLog = rs.getString(1);
           if(rs.wasNull())
            nomeArquivoLog = "";      	   
           // The second column is read as an int and widened to the long control value that is
           // later passed back to gravaMensagemLog.
           controle = new Integer(rs.getInt(2)).longValue();            
          }
       catch(SQLException ex)
         {               
          String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
          ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
          ErroSQL = ErroSQL +"[Message]="+ex.getMessage();
          throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+ErroSQL);
         }	 
       catch(Exception ex)
         {
	  throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+ex.getMessage());
         }  
        finally
          { 
           try
             {
              if(conn != null) conn.close();            
              if(rs != null) rs.close();              
             }
           catch(SQLException ex)
             {}
          } /* fim finally */  
       return controle;
      }  
  }
