-- Stand-in for the preferred (most used) menu items of a user (SQL Server schema "menu") of part
-- 026_service: the menu items and the table the preference procedures write and read, and the
-- procedures PersonalizacaoMenuDAOImpl calls, as H2 aliases backed by
-- br.com.elnoza.stubs.db.menu.MenuProcedures.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   menu.PinsPrzaoMenuPrefc01(nUsuarWebCtdia, xmlMenu)
--   menu.pSelPrzaoMenuPrefc01(nUsuarWebCtdia) -> the user's items

CREATE SCHEMA IF NOT EXISTS menu;

-- The menu items (services) of the custody site: a tree (cMenuServcPai), its path code and URL.
CREATE TABLE IF NOT EXISTS menu.tMenuServc (
    cMenuServc       INT PRIMARY KEY,
    cMenuServcPai    INT,
    cHierqMenuServc  VARCHAR(60),
    iMenuServc       VARCHAR(120) NOT NULL,
    eUrlMenuServc    VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS menu.tPrzaoMenuPrefc (
    nUsuarWebCtdia      INT NOT NULL,
    cMenuServc          INT NOT NULL,
    cOrdExibcMenuPrzao  SMALLINT,
    PRIMARY KEY (nUsuarWebCtdia, cMenuServc)
);

CREATE ALIAS IF NOT EXISTS menu.PinsPrzaoMenuPrefc01 FOR 'br.com.elnoza.stubs.db.menu.MenuProcedures.PinsPrzaoMenuPrefc01';
CREATE ALIAS IF NOT EXISTS menu.pSelPrzaoMenuPrefc01 FOR 'br.com.elnoza.stubs.db.menu.MenuProcedures.pSelPrzaoMenuPrefc01';
