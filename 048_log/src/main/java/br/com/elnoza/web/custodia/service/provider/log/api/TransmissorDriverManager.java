package br.com.elnoza.web.custodia.service.provider.log.api;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
Responsável por realizar a gravação no banco de dados
*/

public class TransmissorDriverManager extends Transmissor
  {
    /**
     * Connection settings for DriverManager, taken from the constructor and used only when a new
     * connection has to be opened.
     */
    private String driver = "";
    
    private String url = "";

    private String usuario = "";

    private String senha= "";

    /**
     * One connection is kept open and reused across calls; it is set to null after any failure, so
     * the next call opens a new one through checkConnection.
     */
    private Connection conn=null;	

    /**
     * Statement and result set are fields that each call overwrites; they are closed after a
     * successful call, except in identificaAplicacao.
     */
    private PreparedStatement pstmt = null;

    private ResultSet rs=null;
  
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
    @param driverJDBC Nome do driver JDBC
    @param urlJDBC URL do banco de dados
    @param username Usuário do banco de dados
    @param password Senha do banco do dados
    @throws ConfigLogException Exception lançada na inicialização do módulo de configuração do log por parâmetros inválidos ou ausentes
    @throws TransmissorLogException Exception lançada na inicialização do transmissor de log    
    */
    
   public TransmissorDriverManager(Properties propCategoria,String nomeAplic, int instancia, String categoria, 
                                   int codificacao, SyncTransmissao syncTransm,String IP, String controlId, String driverJDBC,
                                   String urlJDBC, String username, String password) throws ConfigLogException,TransmissorLogException 
      {
       caminhoLog = propCategoria.getProperty("CAMINHO");
      
       if(caminhoLog == null)                               
          throw new ConfigLogException("Parametro CAMINHO do arquivo de configuracao nao encontrado");
            
       nomeAplicacao = nomeAplic;        
       nomeCategoria = categoria;
       codInstancia = instancia;
       endIP = IP;
       driver = driverJDBC;
       url = urlJDBC;
       usuario = username;
       senha = password;
       codCodificacao = codificacao;
	  
       this.syncTransm = syncTransm;

       this.controlId = controlId; 
       
       // The connection is opened first and then the application is identified, which sets
       // codAplicacao and codCategoria for all later calls.
       try 
         {
          iniciaConexaoDB();
          identificaAplicacao();
          }      
       catch(DatabaseLogException dblex) 
         {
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
      // On success the connection stays open for reuse; it is closed only on the error paths.
      try 
        {	      
	 //só cria a conexão se a anterior não existir...
         checkConnection();	 
	 pstmt = conn.prepareStatement("exec sp_FinalizaLog ?,?");
	 pstmt.setInt(1,new Integer(codAplicacao));
	 pstmt.setInt(2,new Integer(codCategoria)); 	                    
	 pstmt.executeUpdate();              
	 pstmt.close();
        }      
      catch(SQLException ex)
        { 
         // On failure the shared connection is closed and always set to null in the finally block,
         // so a broken connection is never reused. If closing fails, the close error is thrown
         // instead of the original one.
         try
           {
            if(conn != null) conn.close();            
           }
        catch(SQLException exc)
           {
            conn = null;
            String ErroSQL = "[SQL Erro Code]="+exc.getErrorCode();       
            ErroSQL = ErroSQL +"[SQL State]="+exc.getSQLState();
            ErroSQL = ErroSQL +"[Message]="+exc.getMessage();              
            // This message names sp_IniciaTX even inside finalizaTXLog, so the procedure named in
            // a close failure's text does not show where the failure happened.
            throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);              
           }  
        catch(Exception exc)
           {
            conn = null;               
            throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+exc.getMessage());
           }
        finally
           {
            conn = null;	  
           } 
         // Reached only when the close succeeded; the original SQL error is then reported.
         String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
         ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
         ErroSQL = ErroSQL +"[Message]="+ex.getMessage();             
         throw new DatabaseLogException("Erro na finaliza\ufffd\ufffdo da grava\ufffd\ufffdo das mensagens de log: "+ErroSQL);           
        }  
      catch(Exception ex)
        {
         try 
           {
            if(conn != null) conn.close();            
           }
         catch(SQLException exc)
           {
            conn = null;
            String ErroSQL = "[SQL Erro Code]="+exc.getErrorCode();       
            ErroSQL = ErroSQL +"[SQL State]="+exc.getSQLState();
            ErroSQL = ErroSQL +"[Message]="+exc.getMessage();              
            throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);              
           }  
         catch(Exception exc)
           {
            conn = null;               
            throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+exc.getMessage());
           }
         finally
           {
            conn = null;	  
           }  
         throw new DatabaseLogException("Erro na finaliza\ufffd\ufffdo da grava\ufffd\ufffdo das mensagens de log:"+ex.getMessage());
        } 
     } 

   /**
    Insere uma mensagem na tabela de log. A conexão com o banco é feita através do JDBC DriverManager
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

       // Same fixed layout as in the DataSource version: 17 date/time, 1 type, 10 return code, 100
       // bean name, 5 length, then LL characters of text. Parsing errors are thrown before the try
       // and leave the connection untouched.
       dataHoraMsg = msg.substring(0,17);
       tipoMsg = new Integer(msg.substring(17,18)); 
       codRetorno = msg.substring(18,28).trim();                
       nomeBeans = msg.substring(28,128);
       LL = new Integer(msg.substring(128,133)); 
       mensagem = msg.substring(133,133+LL);                   

	   
       try
	   {	       		
		//só cria a conexão se a anterior não existir...
		checkConnection();	       
		pstmt = conn.prepareStatement("exec sp_GravaLog ?,?,?,?,?,?,?,?,?");	
		pstmt.setInt(1,codAplicacao);                         
		// The control id is cut to an int; values beyond int range wrap around.
		pstmt.setInt(2,(new Long(auxControle)).intValue());                         
		pstmt.setInt(3,codCategoria);                         
		pstmt.setString(4,nomeArquivo);                         
		pstmt.setString(5,dataHoraMsg);                         
		pstmt.setInt(6,(new Integer(tipoMsg)).intValue());                         
		pstmt.setString(7,codRetorno);                         
		pstmt.setString(8,nomeBeans);                         
		pstmt.setString(9,mensagem);                         
		pstmt.executeUpdate();               	   
		pstmt.close();
	   }         
	   
       catch(SQLException ex)
	   { 
	       try
		   {
		       if(conn != null) conn.close();            
		   }
	       catch(SQLException exc)
		   {
		       conn = null;
		       String ErroSQL = "[SQL Erro Code]="+exc.getErrorCode();       
		       ErroSQL = ErroSQL +"[SQL State]="+exc.getSQLState();
                       ErroSQL = ErroSQL +"[Message]="+exc.getMessage();        
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);              
		   }  
	       catch(Exception exc)
		   {
		       conn = null;               
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+exc.getMessage());
		   }
	       finally
		   {
		       conn = null;	  
		   } 
	       
               String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
               ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
               ErroSQL = ErroSQL +"[Message]="+ex.getMessage();               
	       throw new DatabaseLogException("Erro ao gravar a mensagem de log no banco de dados: "+ErroSQL);
	   }
       catch(Exception ex)
	   {
	       try 
		   {
		       if(conn != null) conn.close();            
		   }
	       catch(SQLException exc)
		   {
		       conn = null;
		       String ErroSQL = "[SQL Erro Code]="+exc.getErrorCode();       
		       ErroSQL = ErroSQL +"[SQL State]="+exc.getSQLState();
                       ErroSQL = ErroSQL +"[Message]="+exc.getMessage();        
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);              
		   }  
	       catch(Exception exc)
		   {
		       conn = null;               
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+exc.getMessage());
		   }
	       finally
		   {
		       conn = null;	  
		   } 
	       throw new DatabaseLogException("Erro ao gravar a mensagem de log no banco de dados:"+ex.getMessage());
	   }
     } 
       
   /**
    Identifica a aplicação com o banco de dados para o log. <c>codAplicacao</c> e <c>codCategoria</c> serão atribuídos com seus valores
    @throws DatabaseLogException Exception lançada pelo método de tratamento de banco de dados
    */
    
   @Override
   protected void identificaAplicacao() throws DatabaseLogException
      {
	   int ret = 0;
       
       try
       {
	   //só cria a conexão se a anterior não existir...
	   checkConnection();	        
	   pstmt = conn.prepareStatement("exec sp_IdentificaAplicacao ?,?,?,?,?");	  
	   pstmt.setString(1,nomeAplicacao);
	   pstmt.setString(2,nomeCategoria); 		   
	   pstmt.setInt(3,new Integer(codInstancia));
	   pstmt.setString(4,endIP);
	   pstmt.setInt(5,new Integer(codCodificacao));
	   rs = pstmt.executeQuery();
	   // If no row comes back, getInt fails; the error path then drops the connection, as it does
	   // for any other failure.
	   rs.next();  
	   codAplicacao = rs.getInt(1);
	   codCategoria = rs.getInt(2);             
       }	       
      
       catch(SQLException ex)
	   { 
	       try
		   {
		       if(conn != null) conn.close();            
		   }
	       catch(SQLException exc)
		   {
		       conn = null;
		       String ErroSQL = "[SQL Erro Code]="+exc.getErrorCode();       
		       ErroSQL = ErroSQL +"[SQL State]="+exc.getSQLState();
                       ErroSQL = ErroSQL +"[Message]="+exc.getMessage();        
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);              
		   }  
	       catch(Exception exc)
		   {
		       conn = null;               
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+exc.getMessage());
		   }
	       finally
		   {
		       conn = null;	  
		   } 
	       
               String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
               ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
               ErroSQL = ErroSQL +"[Message]="+ex.getMessage();                
	       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IdentificaAplicacao: "+ErroSQL);
	   }    
       catch(Exception ex)
	   { 	       
	       try
		   {
		       if(conn != null) conn.close();            
		   }
	       catch(SQLException exc)
		   {		       
		       conn = null;
		       String ErroSQL = "[SQL Erro Code]="+exc.getErrorCode();       
		       ErroSQL = ErroSQL +"[SQL State]="+exc.getSQLState();
                       ErroSQL = ErroSQL +"[Message]="+exc.getMessage();        
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);              
		   }  
	       catch(Exception exc)
		   {
		       conn = null;               
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+exc.getMessage());
		   }
	       finally
		   {
		       conn = null;	  
		   } 
	       
	       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IdentificaAplicacao:"+ex.getMessage());
	   }     	
   } 

   /**
    Inicializa o objeto <c>Connection</c> para efetivar a conexão com o banco de dados via driver <c>DriverManager</c> do JDBC
    @throws DatabaseLogException Exception lançada pelo método de tratamento de banco de dados                
    */        
   
   @Override
   protected void iniciaConexaoDB() throws ConfigLogException, DatabaseLogException
      {
       try 
         { 	  	          

          // Opens a connection only when none is held, so repeated calls keep one connection.
          // Class.forName loads the driver class named in the settings before DriverManager is
          // asked for a connection.
          if(conn == null)
           {
            Class.forName(driver);
            conn = DriverManager.getConnection(url,usuario,senha);
            }
          }	 
       catch(SQLException ex)
         {
          String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
          ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
          ErroSQL = ErroSQL +"[Message]="+ex.getMessage();                      	   
          throw new DatabaseLogException("Erro ao abrir conexao com o banco de dados: "+ErroSQL);
	  }	   
        catch(ExceptionInInitializerError ex)	   
	  {	   
           throw new DatabaseLogException("Erro ao abrir conexao com o banco de dados. Class initialization erro:"+ex.getMessage());	  
	  }
        catch(LinkageError ex)
	  {	   
           throw new DatabaseLogException("Erro ao abrir conexao com o banco de dados. Load class driver:"+ex.getMessage());
	  }	   	   
        catch(ClassNotFoundException ex)	  
	  {	   
           throw new DatabaseLogException("Erro ao abrir conexao com o banco de dados. Classe(driver DB) n\ufffdo encontrado:"+ex.getMessage());
	  }	   
        catch(Exception ex)
	  {	   
           throw new DatabaseLogException("Erro ao abrir conexao com o banco de dados:"+ex.getMessage());
	  } 
       } 
   
   /**
    Verifica a possibilidade da transmissão de uma mensagem de log. A conexão com o banco é feita através do JDBC DriverManager
    @throws DatabaseLogException Exception lançada pelo tratamento de banco de dados
    */    
   
    @Override
    protected long verificaStatusMensagem() throws DatabaseLogException
       {
	   long controle = 0; 	   
	   try 
	   {
	       		
	       //só cria a conexão se a anterior não existir...
	       
	       checkConnection();		
	       
	       pstmt = conn.prepareStatement("exec sp_IniciaTX ?,?");
	       pstmt.setInt(1,codAplicacao);
	       pstmt.setInt(2,codCategoria);	                  
	       rs = pstmt.executeQuery();
	       rs.next();                    
	       nomeArquivoLog = rs.getString(1);
	       if(rs.wasNull())
		   nomeArquivoLog = "";      	   
	       controle = new Integer(rs.getInt(2)).longValue(); 	       	    
	       rs.close();
	       pstmt.close();
	       // Returns from inside the try; every other path ends in an exception.
	       return controle;
	   }
	   
	   catch(SQLException ex)
	   { 
	       
	       try
		   {
		       if(conn != null) conn.close();            
		   }
	       catch(SQLException exc)
		   {
		       conn = null;
		       String ErroSQL = "[SQL Erro Code]="+exc.getErrorCode();       
		       ErroSQL = ErroSQL +"[SQL State]="+exc.getSQLState();
                       ErroSQL = ErroSQL +"[Message]="+exc.getMessage();        
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);              
		   }  
	       catch(Exception exc)
		   {
		       conn = null;               
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+exc.getMessage());
		   }
	       finally
		   {
		       conn = null;	  
		   } 
	       
               String ErroSQL = "[SQL Erro Code]="+ex.getErrorCode();       
               ErroSQL = ErroSQL +"[SQL State]="+ex.getSQLState();
               ErroSQL = ErroSQL +"[Message]="+ex.getMessage();               
	       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);
	   }    
	   
       catch(Exception ex)
	   { 
	       
	       try
		   {
		       if(conn != null) conn.close();            
		   }
	       catch(SQLException exc)
		   {		       
		       conn = null;
		       String ErroSQL = "[SQL Erro Code]="+exc.getErrorCode();       
		       ErroSQL = ErroSQL +"[SQL State]="+exc.getSQLState();
                       ErroSQL = ErroSQL +"[Message]="+exc.getMessage();        
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX: "+ErroSQL);              
		   }  
	       catch(Exception exc)
		   {
		       conn = null;               
		       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+exc.getMessage());
		   }
	       finally
		   {
		       conn = null;	  
		   } 
	       
	       
	       throw new DatabaseLogException("Erro ao executar a stored procedure sp_IniciaTX:"+ex.getMessage());
	   }   
	   
   } 
   
   /**
    Verifica se há uma conexão vigente, abrindo uma nova caso não exista
    @throws DatabaseLogException Exception lançada pelo tratamento de banco de dados
    */     
   
    private void checkConnection() throws DatabaseLogException
       {
           // All errors, including ConfigLogException, become DatabaseLogException with only the
           // message kept.
           try
           {
	       if(conn == null)
		   iniciaConexaoDB();
	   }	   
	   
	   catch(Exception ex)
	   {		       
	       throw new DatabaseLogException(ex.getMessage());
	   }
       } 
  }
